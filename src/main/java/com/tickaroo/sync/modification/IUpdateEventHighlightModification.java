/*
 * JavaScript-visible user modification that sets the highlight string of the event named by
 * event_local_id; each getter and setter pair shares one JS property name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventHighlightModification extends IUserModification {
    @JsProperty("highlight")
    String getHighlight();

    @JsProperty("highlight")
    void setHighlight(String highlight);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
