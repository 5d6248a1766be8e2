/*
 * Creates a tag list field in a group from its descriptor, wired to a tag list delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;

@JsType
public interface ITagListFormFieldPresenter {

	ITagListFormField createTagListFormField(IFormFieldGroup group, TagListFormFieldDescriptor descriptor, ITagListFormFieldDelegate delegate);
}
