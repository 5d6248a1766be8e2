/*
 * User modification that replaces the lineup of one side in an individual match. It carries the
 * local id of the match, is_home to pick home or away, and the new array of ILineupPosition
 * entries.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.ILineupPosition;

@JsType
public interface IReplaceGameScoreInfoIndividualMatchLineupModification extends IUserModification {
    @JsProperty("lineup")
    ILineupPosition[] getLineup();

    @JsProperty("lineup")
    void setLineup(ILineupPosition[] lineup);

    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean isHome);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String matchLocalId);
}
