/*
 * JavaScript-visible user modification that sets or clears the sticky flag of the event whose
 * local id is in event_local_id; each getter and setter pair shares one JS property name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventIsStickyModification extends IUserModification {
    @JsProperty("is_sticky")
    boolean getIsSticky();

    @JsProperty("is_sticky")
    void setIsSticky(boolean is_sticky);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
