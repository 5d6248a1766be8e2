/*
 * Declares a JavaScript-facing user modification with three string properties: a media local id, a
 * title and an event local id. Each is a getter and setter pair under one @JsProperty name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType()
public interface IUpdateMediaModification extends IUserModification{
 
	@JsProperty("media_local_id")
	String getMediaLocalId();
	@JsProperty("media_local_id")
	void setMediaLocalId(String mediaLocalId);
	@JsProperty("title")
	String getTitle();
	@JsProperty("title")
	void setTitle(String title);
	@JsProperty("event_local_id")
	String getEventLocalId();
	@JsProperty("event_local_id")
	void setEventLocalId(String eventLocalId);
	
}
