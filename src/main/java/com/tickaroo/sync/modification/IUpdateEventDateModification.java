/*
 * User modification that gives an event, found by its local id, a new event_created_at int value.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventDateModification extends IUserModification {
    /**
     * This is separate from the created_at property that IBasicModification declares for the
     * modification itself.
     */
    @JsProperty("event_created_at")
    int getEventCreatedAt();

    @JsProperty("event_created_at")
    void setEventCreatedAt(int event_created_at);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
