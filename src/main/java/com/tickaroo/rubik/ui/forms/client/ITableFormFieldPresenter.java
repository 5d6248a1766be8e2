/*
 * Creates a table field in a group from its descriptor, wired to a table delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;

@JsType
public interface ITableFormFieldPresenter {

	ITableFormField createTableFormField(IFormFieldGroup group, TableFormFieldDescriptor descriptor, ITableFormFieldDelegate delegate);
}
