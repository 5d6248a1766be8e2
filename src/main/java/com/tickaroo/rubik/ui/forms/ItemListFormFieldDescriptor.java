/*
 * Describes a form field holding an array of actionable row items, bound to IItemListFormField,
 * with a flag for whether the items may be sorted.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;

@JsType
public class ItemListFormFieldDescriptor extends AbstractFormFieldDescriptor<IRubikActionableRowItem[], IItemListFormField> {

	private final boolean isSortable;

	public ItemListFormFieldDescriptor(String title, String altText, IRubikActionableRowItem[] defaultValue, boolean isSortable) {
		// The four-argument super constructor is used, so the enabled and required settings are
		// left to it.
		super(IItemListFormField.class, title, altText, defaultValue);
		this.isSortable = isSortable;
	}

	public boolean isSortable() {
		return isSortable;
	}
}
