/*
 * User modification that attaches a new IBasicGameStateInfo to the event with the given local id.
 * Any state subtype, such as tennis or time-based, can be sent.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpdateEventGameStateModification extends IUserModification {
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo state_info);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
