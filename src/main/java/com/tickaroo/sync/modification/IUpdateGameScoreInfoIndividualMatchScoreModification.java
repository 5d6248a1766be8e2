/*
 * JavaScript-visible user modification that sets one side's score in the individual match named by
 * match_local_id. The is_home property chooses the side, score is the int value, and state_info
 * carries the game state with the score, so changing both sides takes two modifications.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpdateGameScoreInfoIndividualMatchScoreModification extends IUserModification {
    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean value);

    @JsProperty("score")
    int getScore();

    @JsProperty("score")
    void setScore(int value);

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);
}
