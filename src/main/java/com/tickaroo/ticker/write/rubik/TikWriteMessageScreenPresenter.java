/*
 * Binds form engine requests to views and fields that already exist on the write message screen.
 * These are held through weak references, so this presenter does not keep them alive. The rich
 * text, media, embed, submit and cancel requests each read their referent, configure it from the
 * descriptor and delegate, and return it, or return null once it has been collected. The media and
 * embed requests also send their descriptor titles to the screen callback, and updateActions
 * forwards action lists to the same callback. willCreateForm must run before the choice and string
 * requests: it hides both optional rows, and those requests then show only the rows this form
 * uses.
 */
package com.tickaroo.ticker.write.rubik;

import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.TikChoiceFormField;
import com.tickaroo.rubik.mvp.form.TikStringFormField;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWriteMessagePopoverFormPresenter;
import com.tickaroo.ticker.write.form.TikMediaUploadAreaFormField;
import com.tickaroo.ticker.write.form.TikRichTextAreaFormField;
import com.tickaroo.ticker.write.form.TikTextButtonFormField;
import com.tickaroo.ticker.write.form.TikWebEmbedAreaFormField;

import java.lang.ref.WeakReference;

/**
 * Form client that builds no views of its own. It fills in the fields and buttons handed to the
 * constructor and returns them to the form engine. Group, paragraph, location and generic button
 * requests all return null. A conference ticker's form also asks for the member game choice and the
 * headline: they fill the reference and headline rows handed to the constructor, which stay hidden
 * in every other form.
 */
public class TikWriteMessageScreenPresenter implements IWriteMessagePopoverFormPresenter {

	private WeakReference<TikRichTextAreaFormField> richTextAreaFormField;
	private WeakReference<TikWebEmbedAreaFormField> webEmbedAreaFormField;
	private WeakReference<TikMediaUploadAreaFormField> mediaUploadAreaFormField;
	private WeakReference<TikTextButtonFormField> cancelButton;
	private WeakReference<TikTextButtonFormField> sendButton;
	private WeakReference<LinearLayout> referenceRow;
	private WeakReference<TextInputLayout> headlineRow;
	/**
	 * The callback is held strongly, unlike the views. It may be null, and every use checks for
	 * that.
	 */
	private IWriteMessageScreenPresenterCallback callback;

	public interface IWriteMessageScreenPresenterCallback {

		void setLinkButtonTitle(String title);

		void setMediaButtonTitle(String title);

		void updateActions(IRubikAction[] actions);

	}

	/**
	 * The rows and fields are wrapped here and never replaced, so every form built by this
	 * presenter reuses the same instances.
	 */
	public TikWriteMessageScreenPresenter(TikRichTextAreaFormField richTextAreaFormField, TikWebEmbedAreaFormField webEmbedAreaFormField, TikMediaUploadAreaFormField mediaUploadAreaFormField, TikTextButtonFormField cancelButton, TikTextButtonFormField sendButton, LinearLayout referenceRow, TextInputLayout headlineRow, IWriteMessageScreenPresenterCallback callback) {
		this.richTextAreaFormField = new WeakReference<>(richTextAreaFormField);
		this.webEmbedAreaFormField = new WeakReference<>(webEmbedAreaFormField);
		this.mediaUploadAreaFormField = new WeakReference<>(mediaUploadAreaFormField);
		this.cancelButton = new WeakReference<>(cancelButton);
		this.sendButton = new WeakReference<>(sendButton);
		this.referenceRow = new WeakReference<>(referenceRow);
		this.headlineRow = new WeakReference<>(headlineRow);

		this.callback = callback;
	}

	@Override public IRichTextAreaFormField createRichTextAreaFormField(IFormFieldGroup formGroup, RichTextAreaFormFieldDescriptor richTextAreaFormFieldDescriptor, IRichTextFormFieldDelegate richTextFormFieldDelegate) {
		// Fills the existing rich text field: the hint comes from the descriptor's alt text, the
		// starting value from its default value, and changes go to the engine's delegate.
		TikRichTextAreaFormField rtaff = richTextAreaFormField.get();
		if (rtaff != null) {
			rtaff.setHint(richTextAreaFormFieldDescriptor.getAltText());
			rtaff.setValue(richTextAreaFormFieldDescriptor.getDefaultValue());
			rtaff.setDelegate(richTextFormFieldDelegate);
		} else {
			rtaff = null;
		}

		return rtaff;
	}

	@Override public IMediaUploadAreaFormField createMediaUploadAreaFormField(IFormFieldGroup formGroup, MediaUploadAreaFormFieldDescriptor mediaUploadAreaFormFieldDescriptor, IMediaUploadAreaFormFieldDelegate delegate) {
		// The media button title is sent before the field is looked up, so the callback gets it
		// even when the field has been collected.
		if (callback != null) {
			callback.setMediaButtonTitle(mediaUploadAreaFormFieldDescriptor.getTitle());
		}

		TikMediaUploadAreaFormField mFormField = mediaUploadAreaFormField.get();
		if (mFormField != null) {
			// Both the delegate and the descriptor are replaced on each call, so the last form
			// built decides how the shared field behaves.
			mFormField.setDelegate(delegate);
			mFormField.setDescriptor(mediaUploadAreaFormFieldDescriptor);
		} else {
			mFormField = null;
		}

		return mFormField;
	}

	@Override public IWebEmbedAreaFormField createWebEmbedAreaFormField(IFormFieldGroup formGroup, WebEmbedAreaFormFieldDescriptor webEmbedAreaFormFieldDescriptor, IWebEmbedAreaFormFieldDelegate delegate) {

		if (callback != null) {
			// This follows the media upload pattern: the link button title goes to the callback
			// first, then the existing embed field is rebound to this form's delegate and
			// descriptor.
			callback.setLinkButtonTitle(webEmbedAreaFormFieldDescriptor.getTitle());
		}

		TikWebEmbedAreaFormField wFormField = webEmbedAreaFormField.get();
		if (wFormField != null) {
			wFormField.setDelegate(delegate);
			wFormField.setDescriptor(webEmbedAreaFormFieldDescriptor);
		} else {
			wFormField = null;
		}

		return wFormField;
	}

	/**
	 * The reference and headline rows show only in a form that asks for them.
	 */
	@Override public void willCreateForm() {
		// A row that has already been collected is skipped, since there is nothing left to hide.
		if (referenceRow.get() != null) {
			referenceRow.get().setVisibility(View.GONE);
		}
		if (headlineRow.get() != null) {
			headlineRow.get().setVisibility(View.GONE);
		}
	}

	@Override public IChoiceFormField createChoiceFormField(IFormFieldGroup group, ChoiceFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		// A new field is made on every call, even when the reference row is gone; in that case it
		// is returned with no views attached.
		TikChoiceFormField field = new TikChoiceFormField(group, descriptor, delegate);
		LinearLayout row = referenceRow.get();
		if (row != null) {
			// Binds the field to the title and spinner inside the reference row and makes it
			// visible again after willCreateForm hid it.
			field.setViews(row, row.findViewById(R.id.row_form_choice_title), row.findViewById(R.id.row_form_choice_spinner));
			field.setVisible(true);
		}
		return field;
	}

	@Override public IStringFormField createStringFormField(IFormFieldGroup group, StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		// As with the choice field, a new field is returned even if the headline row has been
		// collected.
		TikStringFormField field = new TikStringFormField(group, descriptor, delegate);
		TextInputLayout row = headlineRow.get();
		if (row != null) {
			// The field reads and writes through the row's edit text, and showing the row reverses
			// the hiding done by willCreateForm.
			field.setViews(row, row.getEditText());
			row.setVisibility(View.VISIBLE);
		}
		return field;
	}

	@Override public void didCreateForm() {

	}

	@Override public IFormFieldGroup createFormGroup(FormFieldGroupDescriptor formFieldGroupDescriptor) {
		return null;
	}

	@Override public IFormFieldGroup insertFormGroup(String s, FormFieldGroupDescriptor formFieldGroupDescriptor) {
		Log.d("TIKFORM", "insertFormGroup");

		// just do nothing
		return null;
	}

	@Override public IFormFieldGroup removeFormGroup(String s) {
		Log.d("TIKFORM", "removeFormGroup");
		return null;
	}

	@Override public void willUpdateForm() {
		Log.d("TIKFORM", "willUpdateForm");
	}

	@Override public void didUpdateForm() {
		Log.d("TIKFORM", "didUpdateForm");
	}

	@Override public ITextParagraphElement createTextParagraph(IFormFieldGroup formFieldGroup, FormTextParagraphDescriptor formTextParagraphDescriptor) {
		return null;
	}

	@Override public ILocationPreviewElement createLocationPreview(IFormFieldGroup formFieldGroup, FormLocationPreviewDescriptor formLocationPreviewDescriptor) {
		return null;
	}

	@Override public IFormElement createFormButton(IFormFieldGroup formFieldGroup, FormButtonDescriptor formButtonDescriptor, IFormButtonDelegate formButtonDelegate) {
		return null;
	}

	@Override public IFormElement createSubmitButton(String title) {

		// Reuses the screen's send button and changes only its label to the engine's title; while
		// the button is alive, repeated calls return the same instance.
		TikTextButtonFormField sButton = sendButton.get();
		if (sButton != null) {
			sButton.setText(title);
		} else {
			sButton = null;
		}
		return sButton;
	}

	@Override public IFormElement createCancelButton(String title) {
		// Works like the submit button, for the screen's cancel button.
		TikTextButtonFormField cButton = cancelButton.get();
		if (cButton != null) {
			cButton.setText(title);
		} else {
			cButton = null;
		}
		return cButton;
	}

	@Override public void didFinishForm(IAbstractRef nextRef) {

	}

	@Override public void showFatalError(String s) {

	}

	@Override public void updateActions(IRubikAction[] actions) {
		// Null or empty action arrays never reach the callback, so an update with no actions
		// leaves the callback uncalled.
		if (callback != null && actions != null && actions.length > 0) {
			callback.updateActions(actions);
		}
	}

}
