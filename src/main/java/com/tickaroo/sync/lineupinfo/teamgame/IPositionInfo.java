/*
 * Named position in a team-game lineup that holds plain IPlayer entries. Unlike ILineupPlayer, it
 * carries no since_state, and both of its properties are exposed to JavaScript.
 */
package com.tickaroo.sync.lineupinfo.teamgame;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IPositionInfo extends IWriteModel {
    @JsProperty("players")
    IPlayer[] getPlayers();

    @JsProperty("players")
    void setPlayers(IPlayer[] players);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);
}
