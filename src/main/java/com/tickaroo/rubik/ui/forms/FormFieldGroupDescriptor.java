/*
 * Describes a titled group of form fields with an optional subtitle, a FormGroupArea and a
 * visibility flag; its id is generated by the single-argument super constructor.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class FormFieldGroupDescriptor extends AbstractFormElementDescriptor {
	private final FormGroupArea formGroupArea;
	private final String subtitle;
	private final boolean isVisible;
	private final boolean isCollapsed;


	/**
	 * The subtitle is null and the group is visible.
	 */
	public FormFieldGroupDescriptor(String title, FormGroupArea formGroupArea) {
		this(title, null, formGroupArea, true);
	}

	public FormFieldGroupDescriptor(String title, FormGroupArea formGroupArea, boolean isVisible) {
		this(title, null, formGroupArea, isVisible);
	}

	@JsExport
	public FormFieldGroupDescriptor(String title, String subtitle, FormGroupArea formGroupArea, boolean isVisible) {
		super(title);
		this.subtitle = subtitle;
		this.formGroupArea = formGroupArea;
		this.isVisible = isVisible;

		// The collapsed state depends only on the area: a CollapsableArea group starts collapsed,
		// and every other area starts expanded.
		if (formGroupArea == FormGroupArea.CollapsableArea) {
			this.isCollapsed = true;
		}else{
			this.isCollapsed = false;
		}
	}

	public String getSubtitle() {
		return subtitle;
	}

	public FormGroupArea getFormGroupArea() {
		return formGroupArea;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public boolean isCollapsed() {
		return isCollapsed;
	}
}
