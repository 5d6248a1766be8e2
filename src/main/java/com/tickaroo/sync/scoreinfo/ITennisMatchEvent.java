/*
 * JavaScript-visible base for tennis match events. Each event is placed by set_index, game_index
 * and point_index ints, names a player_index and an opponent string, and gives a reason string.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ITennisMatchEvent extends IWriteModel {
    @JsProperty("reason")
    String getReason();

    @JsProperty("reason")
    void setReason(String reason);

    /**
     * The indexes are plain ints with no range check at this level.
     */
    @JsProperty("point_index")
    int getPointIndex();

    @JsProperty("point_index")
    void setPointIndex(int pointIndex);

    @JsProperty("game_index")
    int getGameIndex();

    @JsProperty("game_index")
    void setGameIndex(int gameIndex);

    @JsProperty("set_index")
    int getSetIndex();

    @JsProperty("set_index")
    void setSetIndex(int setIndex);

    @JsProperty("player_index")
    int getPlayerIndex();

    @JsProperty("player_index")
    void setPlayerIndex(int playerIndex);

    @JsProperty("opponent")
    String getOpponent();

    @JsProperty("opponent")
    void setOpponent(String opponent);
}
