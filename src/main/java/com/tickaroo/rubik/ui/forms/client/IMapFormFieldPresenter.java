/*
 * Creates a map field in a group from its descriptor; unlike most field factories here, its
 * delegate is typed to the map field.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IMapFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface IMapFormFieldPresenter {

	IMapFormField createMapFormField(IFormFieldGroup group, MapFormFieldDescriptor descriptor, IFormFieldDelegate<IMapFormField> delegate);
}
