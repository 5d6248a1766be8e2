/*
 * JavaScript-visible user modification that places a player in one individual match, picked by
 * match_local_id. The target slot is described by player_index, position_id and the is_home side,
 * while since_state carries a game state info with the change.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpdateGameScoreInfoIndividualMatchPlayerModification extends IUserModification {
    @JsProperty("since_state")
    IBasicGameStateInfo getSinceState();

    @JsProperty("since_state")
    void setSinceState(IBasicGameStateInfo value);

    @JsProperty("player")
    IPlayer getPlayer();

    @JsProperty("player")
    void setPlayer(IPlayer value);

    @JsProperty("player_index")
    int getPlayerIndex();

    @JsProperty("player_index")
    void setPlayerIndex(int value);

    @JsProperty("position_id")
    String getPositionId();

    @JsProperty("position_id")
    void setPositionId(String value);

    /**
     * True selects the home side and false the away side, so one modification touches only one
     * side.
     */
    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);
}
