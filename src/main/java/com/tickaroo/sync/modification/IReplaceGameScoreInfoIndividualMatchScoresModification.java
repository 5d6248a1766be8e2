/*
 * User modification that replaces the scores of an individual match. It carries an array of
 * IGamestateScore entries and a separate IScore for the tiebreak, keyed by the local id of the
 * match.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.scoreinfo.IScore;

@JsType
public interface IReplaceGameScoreInfoIndividualMatchScoresModification extends IUserModification {
    @JsProperty("tiebreak_score")
    IScore getTiebreakScore();

    @JsProperty("tiebreak_score")
    void setTiebreakScore(IScore tiebreak_score);

    @JsProperty("scores")
    IGamestateScore[] getScores();

    @JsProperty("scores")
    void setScores(IGamestateScore[] scores);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String match_local_id);
}
