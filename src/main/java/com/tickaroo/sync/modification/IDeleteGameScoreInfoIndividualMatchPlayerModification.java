/*
 * User modification that picks one player slot of an individual match to delete. It gives the
 * match by local id, the side by is_home, and then a position_id and an int player_index.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteGameScoreInfoIndividualMatchPlayerModification extends IUserModification {
    @JsProperty("player_index")
    int getPlayerIndex();

    @JsProperty("player_index")
    void setPlayerIndex(int playerIndex);

    @JsProperty("position_id")
    String getPositionId();

    @JsProperty("position_id")
    void setPositionId(String positionId);

    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean isHome);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String matchLocalId);
}
