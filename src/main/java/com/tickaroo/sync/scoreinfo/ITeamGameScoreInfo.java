/*
 * JavaScript-visible score info for team games, holding only the home and away int scores under
 * the same JS names as IScore.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamGameScoreInfo extends IBasicScoreInfo {
    @JsProperty("away_score")
    int getAwayScore();

    @JsProperty("away_score")
    void setAwayScore(int awayScore);

    @JsProperty("home_score")
    int getHomeScore();

    @JsProperty("home_score")
    void setHomeScore(int homeScore);
}
