package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.IPresenter;

/**
 * Shows a screen of type S: a reset replaces it, an update merges the given rows and actions.
 */
@JsType
public interface IScreenActionPresenter<S extends IScreen> extends IPresenter {

	void resetScreen(S screen);

	void updateScreen(S screen);

	void navigateToRef(IAbstractRef ref);

	void triggerAction(IAbstractAction action);
}
