package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsType;

/**
 * The base of every presenter the platform hands to a provider.
 */
@JsType
public interface IPresenter {

	void showFatalError(String message);
}
