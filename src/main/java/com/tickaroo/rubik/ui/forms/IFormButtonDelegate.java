/*
 * Receives clicks on a button created through the form presenter.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IFormButtonDelegate {

	void onFormButtonClicked();
}
