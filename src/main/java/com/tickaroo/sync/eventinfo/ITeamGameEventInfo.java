/*
 * Adds one string property, team_sel, to the basic event info, readable and writable from
 * JavaScript.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamGameEventInfo extends IBasicEventInfo {
    @JsProperty("team_sel")
    String getTeamSel();

    @JsProperty("team_sel")
    void setTeamSel(String team_sel);
}
