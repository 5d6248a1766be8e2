/*
 * JavaScript-visible pair of int scores for the home and away sides, used for example as an
 * individual match's tiebreak score.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IScore extends IWriteModel {
    @JsProperty("away_score")
    int getAwayScore();

    @JsProperty("away_score")
    void setAwayScore(int awayScore);

    @JsProperty("home_score")
    int getHomeScore();

    @JsProperty("home_score")
    void setHomeScore(int homeScore);
}
