/*
 * Creates a checkbox field in a group from its descriptor and returns it; the delegate uses the
 * raw IFormFieldDelegate type.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ICheckboxFormFieldPresenter {

	ICheckBoxFormField createCheckBoxFormField(IFormFieldGroup group, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate);
}
