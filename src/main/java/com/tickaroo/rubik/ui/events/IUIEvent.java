package com.tickaroo.rubik.ui.events;

import com.google.gwt.core.client.js.JsType;

/**
 * A user interaction with an element of a screen.
 */
@JsType
public interface IUIEvent {

	String get_type();
}
