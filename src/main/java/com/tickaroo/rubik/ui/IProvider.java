package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;

/**
 * A provider drives one presenter between startUpdatingScreen and stopUpdatingScreen.
 */
@JsType
public interface IProvider<P> {

	void startUpdatingScreen(P presenter);

	void stopUpdatingScreen();

	boolean needsLoggedInUser();

	boolean isWriteMode();

	void triggerRubikAction(IRubikAction action);
}
