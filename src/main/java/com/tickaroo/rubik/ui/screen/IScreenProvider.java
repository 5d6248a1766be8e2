package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.rubik.ui.IProvider;
import com.tickaroo.rubik.ui.events.IUIEvent;

/**
 * A provider of a whole screen; the platform reports the user's interactions with its elements.
 */
@JsType
public interface IScreenProvider<P> extends IProvider<P> {

	void didInteractWithElement(IUIEvent event, IApiObject element);
}
