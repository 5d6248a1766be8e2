/*
 * Platform-side presenter that renders a form: groups are created, inserted under an id or removed
 * by id, and paragraphs, location previews and buttons are added into a given group. Both the
 * first build and later changes are bracketed by a will/did pair of calls.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.IPresenter;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;

/**
 * The platform side of a form: a form provider builds its groups and elements between
 * willCreateForm and didCreateForm, and ends the form with didFinishForm.
 */
@JsType
public interface IFormPresenter extends IPresenter {

	void willCreateForm();

	void didCreateForm();

	/**
	 * Brackets changes to a form that already exists, as willCreateForm and didCreateForm bracket
	 * the first build.
	 */
	void willUpdateForm();

	void didUpdateForm();

	IFormFieldGroup createFormGroup(FormFieldGroupDescriptor descriptor);

	/**
	 * The id names a group in the form; removeFormGroup takes the same kind of id and returns the
	 * removed group.
	 */
	IFormFieldGroup insertFormGroup(String id, FormFieldGroupDescriptor descriptor);

	IFormFieldGroup removeFormGroup(String id);

	ITextParagraphElement createTextParagraph(IFormFieldGroup group, FormTextParagraphDescriptor descriptor);

	ILocationPreviewElement createLocationPreview(IFormFieldGroup group, FormLocationPreviewDescriptor descriptor);

	IFormElement createFormButton(IFormFieldGroup group, FormButtonDescriptor descriptor, IFormButtonDelegate delegate);

	/**
	 * Submit and cancel buttons take only a title, with no group or delegate, unlike
	 * createFormButton.
	 */
	IFormElement createSubmitButton(String title);

	IFormElement createCancelButton(String title);

	void didFinishForm(IAbstractRef nextRef);
}
