/*
 * Exported to JavaScript via JsType; implementations supply the four strings a confirmation dialog
 * displays.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;

/**
 * Texts of a confirmation dialog.
 */
@JsType
public interface IDialogDescriptor {

	String getTitle();

	String getMessage();

	String getOkButtonTitle();

	String getCancelButtonTitle();
}
