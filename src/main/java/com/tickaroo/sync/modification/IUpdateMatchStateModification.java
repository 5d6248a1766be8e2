/*
 * JavaScript-visible user modification that sets a match's state info, chosen by match_local_id;
 * its JS property is game_state_info, not state_info as in the game and individual match state
 * modifications.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpdateMatchStateModification extends IUserModification {
    @JsProperty("game_state_info")
    IBasicGameStateInfo getGameStateInfo();

    @JsProperty("game_state_info")
    void setGameStateInfo(IBasicGameStateInfo value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);
}
