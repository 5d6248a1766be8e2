/*
 * JavaScript-visible user modification that sets the state info of one individual match, chosen by
 * individual_match_local_id; the match state modification instead uses match_local_id and
 * game_state_info as its JS names.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpdateIndividualMatchStateModification extends IUserModification {
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

    @JsProperty("individual_match_local_id")
    String getIndividualMatchLocalId();

    @JsProperty("individual_match_local_id")
    void setIndividualMatchLocalId(String value);
}
