/*
 * Creates a text field in a group from its descriptor and returns it; the delegate uses the raw
 * IFormFieldDelegate type.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface IStringFormFieldPresenter {

	IStringFormField createStringFormField(IFormFieldGroup group, StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate);
}
