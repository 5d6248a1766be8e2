/*
 * Click event on an API object, constructible from JavaScript through JsExport; get_type reports
 * the name "ClickEvent".
 */
package com.tickaroo.rubik.ui.events;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;

@JsType
public class ClickEvent extends AbstractEvent {

	@JsExport
	public ClickEvent(IApiObject targetObject) {
		super(targetObject);
	}

	@Override
	public String get_type() {
		return "ClickEvent";
	}
}
