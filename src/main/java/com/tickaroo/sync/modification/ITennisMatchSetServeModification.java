/*
 * User modification that sets who serves in a tennis set. It carries set_index, the server's
 * player_index, an opponent string and opponent_receiver_player_index, together with the local id
 * of the match.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchSetServeModification extends IUserModification {
    @JsProperty("opponent_receiver_player_index")
    int getOpponentReceiverPlayerIndex();

    @JsProperty("opponent_receiver_player_index")
    void setOpponentReceiverPlayerIndex(int opponent_receiver_player_index);

    @JsProperty("player_index")
    int getPlayerIndex();

    @JsProperty("player_index")
    void setPlayerIndex(int player_index);

    @JsProperty("set_index")
    int getSetIndex();

    @JsProperty("set_index")
    void setSetIndex(int set_index);

    /**
     * opponent is a string, unlike the int player indexes around it.
     */
    @JsProperty("opponent")
    String getOpponent();

    @JsProperty("opponent")
    void setOpponent(String opponent);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String match_local_id);
}
