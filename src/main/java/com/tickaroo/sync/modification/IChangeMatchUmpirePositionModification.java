/*
 * User modification that targets a match by match_local_id and records whether its umpire position
 * is reversed through one flag.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IChangeMatchUmpirePositionModification extends IUserModification {
    @JsProperty("is_reversed")
    boolean getIsReversed();

    @JsProperty("is_reversed")
    void setIsReversed(boolean isReversed);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String matchLocalId);
}
