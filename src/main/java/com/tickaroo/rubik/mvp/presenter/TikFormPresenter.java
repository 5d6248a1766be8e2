/*
 * Base presenter that keeps one form model together with a weakly held Context and an optional
 * view callback. The expected flow is: attachView supplies the Context and callback,
 * willCreateForm notifies the callback and starts a fresh model, create calls add groups to the
 * model and elements to their groups, didCreateForm hands the model to the callback, and
 * didFinishForm forwards the result. detachView drops the Context and callback and tells the model
 * its view is gone, but keeps the model itself.
 */
package com.tickaroo.rubik.mvp.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.mvp.form.TikButton;
import com.tickaroo.rubik.mvp.form.TikButtonFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.TikLocationPreview;
import com.tickaroo.rubik.mvp.form.TikTextParagraph;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;

import java.lang.ref.WeakReference;

public class TikFormPresenter implements IFormPresenter {

	/**
	 * Null until willCreateForm or the first create call; willCreateForm replaces it outright,
	 * discarding any earlier groups.
	 */
	protected TikFormModel formModel;
	/**
	 * Held weakly so the presenter does not keep a Context alive; null before attachView and after
	 * detachView.
	 */
	protected WeakReference<Context> weakContext;
	/**
	 * May be null at any time, so every use is guarded; attachView overwrites the value given to
	 * the constructor.
	 */
	protected ITikFormPresenterCallback callback;
	protected static final String TAG = TikFormPresenter.class.getCanonicalName();

	public TikFormPresenter(@Nullable ITikFormPresenterCallback callback) {
		this.callback = callback;
	}

	/**
	 * Lazy creation only: an existing model is never replaced, unlike in willCreateForm.
	 */
	protected void createFormModelIfEmpty() {
		if (formModel == null) {
			formModel = new TikFormModel();
		}
	}

	public void attachView(Context context, @Nullable final ITikFormPresenterCallback callback) {
		weakContext = new WeakReference<Context>(context);
		// Overwrites the callback even when the new one is null.
		this.callback = callback;
	}

	public void detachView() {
		if (weakContext != null) {
			weakContext.clear();
			weakContext = null;
		}
		callback = null;
		if (formModel != null) {
			// The model is kept rather than nulled; it is only told that its view has been
			// destroyed.
			formModel.onDestroyView();
		}
	}

	@Override
	public void willCreateForm() {
		Log.d(TAG, "willCreateForm: ");
		if (callback != null) {
			callback.willCreateForm();
		}
		// The callback is told first, then any previous model is dropped in favour of an empty
		// one.
		formModel = new TikFormModel();
	}

	@Override
	public void didCreateForm() {
		Log.d(TAG, "didCreateForm: ");
		// Nothing is reported when no model was ever created or no callback is attached.
		if (formModel != null && callback != null) {
			callback.didCreateForm(formModel);
		}
	}

	@Override
	public IFormFieldGroup createFormGroup(FormFieldGroupDescriptor formFieldGroupDescriptor) {
		Log.d(TAG, "createFormGroup: ");
		createFormModelIfEmpty();
		TikFormGroup formGroup = new TikFormGroup(formFieldGroupDescriptor);
		// Groups are appended to the model in the order of the calls.
		formModel.addFormGroup(formGroup);
		return formGroup;
	}

	@Override
	public IFormFieldGroup insertFormGroup(String id, FormFieldGroupDescriptor formFieldGroupDescriptor) {
		Log.d("TIKFORM", "insertFormGroup");
		return null;
	}

	@Override
	public IFormFieldGroup removeFormGroup(String id) {
		Log.d("TIKFORM", "removeFormGroup");
		return null;
	}

	@Override
	public void willUpdateForm() {
		Log.d("TIKFORM", "willUpdateForm");
	}

	@Override
	public void didUpdateForm() {
		Log.d("TIKFORM", "didUpdateForm");
	}

	@Override
	public ILocationPreviewElement createLocationPreview(IFormFieldGroup group, final FormLocationPreviewDescriptor formLocationPreviewDescriptor) {
		Log.d(TAG, "createLocationPreview: ");
		createFormModelIfEmpty();
		// The group must be a TikFormGroup; the element is appended to that group rather than to
		// the model.
		TikLocationPreview tikLocationPreview = new TikLocationPreview(group, formLocationPreviewDescriptor);
		((TikFormGroup) group).addFormItem(tikLocationPreview);
		return tikLocationPreview;
	}

	@Override
	public ITextParagraphElement createTextParagraph(IFormFieldGroup group, FormTextParagraphDescriptor formTextParagraphDescriptor) {
		Log.d(TAG, "createTextParagraph: ");
		createFormModelIfEmpty();
		TikTextParagraph textParagraph = new TikTextParagraph(group, formTextParagraphDescriptor);
		((TikFormGroup) group).addFormItem(textParagraph);
		return textParagraph;
	}

	@Override
	public IFormElement createFormButton(IFormFieldGroup group, final FormButtonDescriptor descriptor, IFormButtonDelegate buttonDelegate) {
		Log.d(TAG, "createFormButton: ");
		createFormModelIfEmpty();
		TikButtonFormField buttonFormField = new TikButtonFormField(group, descriptor, buttonDelegate);
		((TikFormGroup) group).addFormItem(buttonFormField);
		return buttonFormField;
	}

	@Override
	public IFormElement createSubmitButton(String title) {
		Log.d(TAG, "createSubmitButton: ");
		// Unlike the other factories this does not call createFormModelIfEmpty, so a model must
		// already exist via willCreateForm or an earlier create call.
		TikButton submitButton = new TikButton(title);
		formModel.setSubmitButton(submitButton);
		return submitButton;
	}

	@Override
	public IFormElement createCancelButton(String title) {
		Log.d(TAG, "createCancelButton: ");
		// Same precondition as the submit button: formModel has to be non-null here.
		TikButton cancelButton = new TikButton(title);
		formModel.setCancelButton(cancelButton);
		return cancelButton;
	}

	@Override
	public void didFinishForm(IAbstractRef abstractRef) {
		Log.d(TAG, "didFinishForm: ");
		if (callback != null) {
			callback.didFinishForm(abstractRef);
		}
	}

	@Override
	public void showFatalError(String message) {
		Log.d(TAG, "showFatalError: " + message);
		// The message is shown as a long Toast only while a live Context is attached; otherwise it
		// only reaches the log.
		if (weakContext != null && weakContext.get() != null) {
			Toast.makeText(weakContext.get(), message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Receives the form lifecycle in the order willCreateForm, didCreateForm with the built model,
	 * then didFinishForm with the result reference.
	 */
	public interface ITikFormPresenterCallback {
		void willCreateForm();

		void didCreateForm(TikFormModel formModel);

		void didFinishForm(IAbstractRef abstractRef);
	}
}
