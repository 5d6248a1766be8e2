/*
 * JavaScript-visible user modification that replaces the position infos of one team, chosen by
 * is_home: true for the home team, false for the away team.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

@JsType
public interface IUpdateTeamGamePositionsModification extends IUserModification {
    @JsProperty("positions")
    IPositionInfo[] getPositions();

    @JsProperty("positions")
    void setPositions(IPositionInfo[] value);

    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean value);
}
