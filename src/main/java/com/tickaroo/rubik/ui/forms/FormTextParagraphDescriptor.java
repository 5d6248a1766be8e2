/*
 * Final settings for a text paragraph element, its kind and text, handed to the presenter that
 * creates the paragraph; the constructor is exported for platform code.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class FormTextParagraphDescriptor {

	private final FormTextParagraphType type;
	private final String text;

	@JsExport
	public FormTextParagraphDescriptor(FormTextParagraphType type, String text) {
		this.type = type;
		this.text = text;
	}

	public FormTextParagraphType getType() {
		return type;
	}

	public String getText() {
		return text;
	}
}
