/*
 * Read-only text element. The descriptor's text, which updateText can replace, and the visibility
 * flag are both kept in fields. They survive onDestroyView and are reapplied whenever setViews
 * binds a new TextView.
 */
package com.tickaroo.rubik.mvp.form;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;

public class TikTextParagraph extends TikForm implements ITextParagraphElement {

	private String text;
	private AppCompatTextView textView;
	private Boolean isVisible = true;
	private FormTextParagraphDescriptor descriptor;

	public TikTextParagraph(IFormFieldGroup formFieldGroup, FormTextParagraphDescriptor descriptor) {
		super(formFieldGroup);
		this.text = descriptor.getText();
		this.descriptor = descriptor;
	}

	public void setViews(AppCompatTextView appCompatTextView) {
		this.textView = appCompatTextView;
		// setViews dereferences the view immediately, so it must be non-null.
		this.textView.setText(this.text);
		setVisible(this.isVisible);
	}

	@Override
	public void setVisible(boolean visible) {
		// The flag is cached before the view check, so a call made while unbound still takes
		// effect on the next setViews.
		this.isVisible = visible;
		if (textView != null) {
			if (visible) {
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onDestroyView() {
		this.textView = null;
	}

	@Override
	public void updateText(String text) {
		this.text = text;
		if (textView != null) {
			textView.setText(text);
		}
	}
}
