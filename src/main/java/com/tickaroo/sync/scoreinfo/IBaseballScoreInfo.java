/*
 * JavaScript-visible score info for baseball that adds hit and error counts for each side to the
 * base score info, plus a set_scores array of IGamestateScore entries.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;

@JsType
public interface IBaseballScoreInfo extends IBasicScoreInfo {
    @JsProperty("away_hits")
    int getAwayHits();

    @JsProperty("away_hits")
    void setAwayHits(int awayHits);

    @JsProperty("away_errors")
    int getAwayErrors();

    @JsProperty("away_errors")
    void setAwayErrors(int awayErrors);

    @JsProperty("home_hits")
    int getHomeHits();

    @JsProperty("home_hits")
    void setHomeHits(int homeHits);

    @JsProperty("home_errors")
    int getHomeErrors();

    @JsProperty("home_errors")
    void setHomeErrors(int homeErrors);

    /**
     * Per-period scores; the JS name set_scores is shared with the set-based score info.
     */
    @JsProperty("set_scores")
    IGamestateScore[] getSetScores();

    @JsProperty("set_scores")
    void setSetScores(IGamestateScore[] setScores);
}
