package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;

/**
 * Told which button of a dialog the user pressed.
 */
@JsType
public interface IDialogPresenterCallback {

	void okPressed();

	void cancelPressed();
}
