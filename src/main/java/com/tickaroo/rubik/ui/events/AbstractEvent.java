package com.tickaroo.rubik.ui.events;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;

/**
 * Base of the UI events; holds the element the user interacted with.
 */
@JsType
public abstract class AbstractEvent implements IUIEvent {

	protected final IApiObject targetObject;

	public AbstractEvent(IApiObject targetObject) {
		this.targetObject = targetObject;
	}
}
