/*
 * JavaScript-visible user modification that sets the publish time of the event named by
 * event_local_id; the time is a plain int held in the JS property event_publish_at.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventPublishAtModification extends IUserModification {
    @JsProperty("event_publish_at")
    int getEventPublishAt();

    @JsProperty("event_publish_at")
    void setEventPublishAt(int event_publish_at);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
