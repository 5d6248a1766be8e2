/*
 * JavaScript-visible user modification that sets the headline of the event named by
 * event_local_id; each getter and setter pair shares one JS property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventHeadlineModification extends IUserModification {
    @JsProperty("headline")
    String getHeadline();

    @JsProperty("headline")
    void setHeadline(String headline);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
