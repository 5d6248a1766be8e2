/*
 * User modification that deletes an individual match score. It identifies the score by the local
 * id of the match together with an IBasicGameStateInfo sent as state_info.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IDeleteGameScoreInfoIndividualMatchScoreModification extends IUserModification {
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo stateInfo);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String matchLocalId);
}
