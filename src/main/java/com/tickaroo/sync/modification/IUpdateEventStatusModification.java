/*
 * JavaScript-visible user modification that sets the local status of the event named by
 * event_local_id; the status is an int code held in the JS property local_status.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventStatusModification extends IUserModification {
    @JsProperty("local_status")
    int getLocalStatus();

    @JsProperty("local_status")
    void setLocalStatus(int local_status);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
