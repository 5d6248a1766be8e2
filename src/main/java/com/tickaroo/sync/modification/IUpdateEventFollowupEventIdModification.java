/*
 * User modification that sets the followup_event_id string of the event with the given local id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateEventFollowupEventIdModification extends IUserModification {
    @JsProperty("followup_event_id")
    String getFollowupEventId();

    @JsProperty("followup_event_id")
    void setFollowupEventId(String followup_event_id);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
