/*
 * JavaScript-visible user modification that sets the int local status of one media item; the
 * modification names the item by media_local_id together with an event by event_local_id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateMediaStatusModification extends IUserModification {
    @JsProperty("local_status")
    int getLocalStatus();

    @JsProperty("local_status")
    void setLocalStatus(int value);

    @JsProperty("media_local_id")
    String getMediaLocalId();

    @JsProperty("media_local_id")
    void setMediaLocalId(String value);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);
}
