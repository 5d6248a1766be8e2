/*
 * Creates a choice field in a group from its descriptor and returns it; the delegate uses the raw
 * IFormFieldDelegate type.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface IChoiceFormFieldPresenter {

	IChoiceFormField createChoiceFormField(IFormFieldGroup group, ChoiceFormFieldDescriptor descriptor, IFormFieldDelegate delegate);
}
