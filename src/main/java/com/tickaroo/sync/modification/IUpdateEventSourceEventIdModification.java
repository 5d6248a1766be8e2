/*
 * Declares a JavaScript-facing user modification with two string properties, an event's local id
 * and a source event id, each read and written under one @JsProperty name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType()
public interface IUpdateEventSourceEventIdModification extends IUserModification{
 
	@JsProperty("event_local_id")
	String getEventLocalId();
	@JsProperty("event_local_id")
	void setEventLocalId(String eventLocalId);
	@JsProperty("source_event_id")
	String getSourceEventId();
	@JsProperty("source_event_id")
	void setSourceEventId(String sourceEventId);
	
}
