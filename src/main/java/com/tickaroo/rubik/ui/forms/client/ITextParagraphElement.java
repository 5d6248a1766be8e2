/*
 * Rendered text paragraph whose text can be replaced after creation.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITextParagraphElement extends IFormElement {

	void updateText(String text);
}
