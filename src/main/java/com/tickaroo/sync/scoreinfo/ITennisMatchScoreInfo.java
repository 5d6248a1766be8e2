/*
 * Defines, as a GWT JsType, the tennis view on top of IBasicScoreInfo: code and time violations
 * per side, timeouts, an umpire-reversed flag, the sets and the coin toss. Every getter and setter
 * pair carries the same JsProperty key. JavaScript therefore sees one snake_case property per
 * value, while Java code uses the camelCase accessors.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchScoreInfo extends IBasicScoreInfo {

    /**
     * Violations are split by side, so each kind needs a home pair and an away pair of accessors,
     * each pair with its own key.
     */
    @JsProperty("home_code_violations")
    ITennisMatchCodeViolation[] getHomeCodeViolations();
    @JsProperty("home_code_violations")
    void setHomeCodeViolations(ITennisMatchCodeViolation[] homeCodeViolations);

    @JsProperty("away_code_violations")
    ITennisMatchCodeViolation[] getAwayCodeViolations();
    @JsProperty("away_code_violations")
    void setAwayCodeViolations(ITennisMatchCodeViolation[] awayCodeViolations);

    @JsProperty("home_time_violations")
    ITennisMatchTimeViolation[] getHomeTimeViolations();
    @JsProperty("home_time_violations")
    void setHomeTimeViolations(ITennisMatchTimeViolation[] homeTimeViolations);

    @JsProperty("away_time_violations")
    ITennisMatchTimeViolation[] getAwayTimeViolations();
    @JsProperty("away_time_violations")
    void setAwayTimeViolations(ITennisMatchTimeViolation[] awayTimeViolations);

    @JsProperty("timeouts")
    ITennisMatchTimeout[] getTimeouts();
    @JsProperty("timeouts")
    void setTimeouts(ITennisMatchTimeout[] timeouts);

    @JsProperty("umpire_reversed")
    boolean getUmpireReversed();
    @JsProperty("umpire_reversed")
    void setUmpireReversed(boolean umpireReversed);

    @JsProperty("sets")
    ITennisMatchSet[] getSets();
    @JsProperty("sets")
    void setSets(ITennisMatchSet[] sets);

    /**
     * ICoinToss is implemented by CoinToss, which stores the three coin-toss strings.
     */
    @JsProperty("coin_toss")
    ICoinToss getCoinToss();
    @JsProperty("coin_toss")
    void setCoinToss(ICoinToss coinToss);

}
