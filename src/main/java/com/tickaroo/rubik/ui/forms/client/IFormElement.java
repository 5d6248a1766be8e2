package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * A rendered form element without a value, such as a button.
 */
@JsType
public interface IFormElement {

	void setVisible(boolean visible);
}
