/*
 * Tennis match options: an int maximum number of sets and string settings for ball change,
 * advantage and last-set tiebreak. All map to snake_case JavaScript properties, and they can be
 * sent as the match_options of ICreateMatchModification.
 */
package com.tickaroo.sync.matchoptions;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchOptions extends IBasicMatchOptions {
    @JsProperty("max_sets")
    int getMaxSets();

    @JsProperty("max_sets")
    void setMaxSets(int maxSets);

    @JsProperty("ball_change_type")
    String getBallChangeType();

    @JsProperty("ball_change_type")
    void setBallChangeType(String ballChangeType);

    @JsProperty("advantage_type")
    String getAdvantageType();

    @JsProperty("advantage_type")
    void setAdvantageType(String advantageType);

    @JsProperty("last_set_tiebreak")
    String getLastSetTiebreak();

    @JsProperty("last_set_tiebreak")
    void setLastSetTiebreak(String lastSetTiebreak);
}
