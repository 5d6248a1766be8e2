/*
 * User modification that sets the coin toss of a match, carrying an ICoinToss under coin_toss and
 * the local id of the match.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.ICoinToss;

@JsType
public interface ISetMatchCoinTossResultModification extends IUserModification {
    @JsProperty("coin_toss")
    ICoinToss getCoinToss();

    @JsProperty("coin_toss")
    void setCoinToss(ICoinToss coin_toss);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String match_local_id);
}
