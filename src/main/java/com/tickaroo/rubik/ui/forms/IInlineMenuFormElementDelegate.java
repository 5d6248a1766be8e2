/*
 * Told which menu action the user selected in an inline menu.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

@JsType
public interface IInlineMenuFormElementDelegate {

	void menuEntrySelected(IRubikMenuAction action);
}
