/*
 * Pairs a lineup player with an IBasicGameStateInfo named since_state. ILineupPosition holds an
 * array of these, and both accessor pairs map to snake_case JavaScript properties.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface ILineupPlayer extends IWriteModel {
    @JsProperty("since_state")
    IBasicGameStateInfo getSinceState();

    @JsProperty("since_state")
    void setSinceState(IBasicGameStateInfo sinceState);

    @JsProperty("player")
    IPlayer getPlayer();

    @JsProperty("player")
    void setPlayer(IPlayer player);
}
