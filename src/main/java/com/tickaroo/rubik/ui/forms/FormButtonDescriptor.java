/*
 * Describes a form button by its title and FormButtonType; the single-argument super call gives it
 * a generated id.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class FormButtonDescriptor extends AbstractFormElementDescriptor {

	private final FormButtonType buttonType;

	@JsExport
	public FormButtonDescriptor(String title, FormButtonType buttonType) {
		super(title);
		this.buttonType = buttonType;
	}

	public FormButtonType getButtonType() {
		return buttonType;
	}
}
