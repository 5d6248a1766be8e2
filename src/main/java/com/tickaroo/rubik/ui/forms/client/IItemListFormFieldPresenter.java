/*
 * Creates an item list field in a group from its descriptor, wired to an item list delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;

@JsType
public interface IItemListFormFieldPresenter {

	IItemListFormField createItemListFormField(IFormFieldGroup group, ItemListFormFieldDescriptor descriptor, IItemListFormFieldDelegate delegate);
}
