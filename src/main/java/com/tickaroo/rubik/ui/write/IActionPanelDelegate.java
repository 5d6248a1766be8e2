package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;

/**
 * Told when the user taps an action of an action panel.
 */
@JsType
public interface IActionPanelDelegate {

	void triggerRubikAction(IRubikAction action);
}
