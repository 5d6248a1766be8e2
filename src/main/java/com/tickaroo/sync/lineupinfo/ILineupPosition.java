/*
 * One slot of a lineup: a position_id string and the array of ILineupPlayer entries in it. The
 * lineup replacement modification sends these as an array.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ILineupPosition extends IWriteModel {
    @JsProperty("players")
    ILineupPlayer[] getPlayers();

    @JsProperty("players")
    void setPlayers(ILineupPlayer[] players);

    @JsProperty("position_id")
    String getPositionId();

    @JsProperty("position_id")
    void setPositionId(String positionId);
}
