/*
 * Describes a tag list field holding actionable row items, bound to ITagListFormField, with a
 * sortable flag.
 */
package com.tickaroo.rubik.ui.forms;

import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;

public class TagListFormFieldDescriptor
		extends AbstractFormFieldDescriptor<IRubikActionableRowItem[], ITagListFormField> {

	private final boolean isSortable;

	public TagListFormFieldDescriptor(String title, String altText, IRubikActionableRowItem[] defaultValue,
			boolean isSortable) {
		// The four-argument super constructor is used, so the enabled and required settings are
		// left to it.
		super(ITagListFormField.class, title, altText, defaultValue);
		this.isSortable = isSortable;
	}

	public boolean isSortable() {
		return isSortable;
	}
}
