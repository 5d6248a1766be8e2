/*
 * JavaScript-visible user modification that inserts or replaces the event info of the event named
 * by event_local_id. The event info is typed as the base IBasicEventInfo so subtypes fit, and
 * state_info carries the game state paired with that event.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpsertEventInfoModification extends IUserModification {
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

    @JsProperty("event_info")
    IBasicEventInfo getEventInfo();

    @JsProperty("event_info")
    void setEventInfo(IBasicEventInfo value);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);
}
