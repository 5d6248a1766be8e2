/*
 * Text-input form field. setViews binds a TextInputLayout and an EditText, builds the hint from
 * the title and the alt text, picks the keyboard type from the descriptor, and fills in the stored
 * value or the descriptor's default. The typed text is copied into value and the delegate is
 * notified only when the EditText loses focus. Visibility requested before binding is cached and
 * applied once views arrive. While views are bound, getValue reads the live text.
 */
package com.tickaroo.rubik.mvp.form;

import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikStringFormField extends TikFormField<String> implements IStringFormField {

	private TextInputLayout textInputLayout;
	private EditText editText;
	//we need a field for that, as the view could be null as it was not inflated yet.
	//so calling the setVisible method before inflating views would otherwise result in a NullPointerException.
	//So we cache the value here and apply it once the views are set.
	//>Please do not delete without reason
	private boolean isVisible = true;

	public TikStringFormField(IFormFieldGroup formFieldGroup, StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		super(formFieldGroup, descriptor, delegate);
	}

	@Override
	public void onDestroyView() {
		if (editText != null) {
			// The keyboard is hidden while the EditText reference still exists, before it is
			// cleared. isVisible is kept, so the next setViews restores it.
			TikKeyboardUtils.hideKeyboard(this.editText);
		}

		this.textInputLayout = null;
		this.editText = null;
	}

	public String getDefaultValue() {
		// A non-empty stored value wins; otherwise the descriptor's default is used. For example,
		// a value of "" with a default of "abc" gives "abc", and a value of "x" gives "x".
		return TikStringUtils.isNotEmpty(this.value) ? this.value : this.descriptor.getDefaultValue();
	}

	public void setViews(TextInputLayout textInputLayout, EditText editText) {
		this.textInputLayout = textInputLayout;
		this.editText = editText;
		if (!isVisible && this.textInputLayout != null) {
			this.textInputLayout.setVisibility(View.GONE);
		}

		if (textInputLayout != null) {
			//set hint
			String hint = "";
			if (TikStringUtils.isNotEmpty(descriptor.getTitle())) {
				hint = hint + descriptor.getTitle();
			}
			if (TikStringUtils.isNotEmpty(descriptor.getTitle()) && TikStringUtils.isNotEmpty(descriptor.getAltText())) {
				hint = hint + ": ";
			}
			if (TikStringUtils.isNotEmpty(descriptor.getAltText())) {
				hint = hint + descriptor.getAltText();
			}

			textInputLayout.setHint(hint);
			if (editText != null) {
				editText.setEnabled(descriptor.isEnabled());
				editText.setInputType(getInputType());
				editText.setText(getDefaultValue());
				editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus) {
							// Typing alone does not notify the delegate; the commit happens only
							// on blur. getValue still sees unsaved text because it reads the
							// EditText directly.
							TikStringFormField.this.value = editText.getText().toString();
							delegate.formFieldValueChanged();
						}
					}
				});
				editText.setSingleLine();
			}

			// Re-applies the cached visibility in both directions, after the EditText has been
			// configured.
			setVisible(this.isVisible);
		}
	}

	private int getInputType() {
		// Each keyboard type maps to a fixed input type. NumberAndPunctuation allows decimals, and
		// any other type, null included, falls back to text with sentence capitalization.
		StringFormFieldDescriptor.KeyboardType keyboardType = ((StringFormFieldDescriptor) descriptor).getKeyboardType();
		if (keyboardType == StringFormFieldDescriptor.KeyboardType.Email) {
			return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
		} else if (keyboardType == StringFormFieldDescriptor.KeyboardType.Number) {
			return InputType.TYPE_CLASS_NUMBER;
		} else if (keyboardType == StringFormFieldDescriptor.KeyboardType.NumberAndPunctuation) {
			return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
		} else if (keyboardType == StringFormFieldDescriptor.KeyboardType.Phone) {
			return InputType.TYPE_CLASS_PHONE;
		} else if (keyboardType == StringFormFieldDescriptor.KeyboardType.Url) {
			return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
		} else {
			return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
		}
	}


	@Override
	public void setError(String errorMessage) {
		if (editText != null) {
			showToastError(errorMessage, this.textInputLayout.getContext());

			// A null or empty message clears the inline error on the EditText.
			if (TikStringUtils.isNotEmpty(errorMessage)) {
				this.editText.setError(errorMessage);
			} else {
				this.editText.setError(null);
			}
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if (textInputLayout != null) {
			if (visible) {
				this.textInputLayout.setVisibility(View.VISIBLE);
			} else {
				this.textInputLayout.setVisibility(View.GONE);
			}
		}

		//we have to cache this value as the view can be null
		this.isVisible = visible;
	}

	@Override
	public void setValue(String value) {
		// The delegate is not notified here. While bound, the EditText shows the new text, and the
		// focus listener commits it again on the next blur.
		super.setValue(value);
		if (editText != null) {
			editText.setText(value);
		}
	}

	@Override
	public String getValue() {
		// Without bound views this reports the stored value.
		return editText != null ? editText.getText().toString() : this.value;
	}
}
