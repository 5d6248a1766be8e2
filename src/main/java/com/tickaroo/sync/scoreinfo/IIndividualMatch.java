/*
 * JavaScript-visible model of one individual match, identified by local_id. It holds home and away
 * lineups of ILineupPosition, an IGamestateScore array, a tiebreak IScore and its own state info.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPosition;

@JsType
public interface IIndividualMatch extends IWriteModel {
    /**
     * A single home and away score pair, kept separate from the scores array.
     */
    @JsProperty("tiebreak_score")
    IScore getTiebreakScore();

    @JsProperty("tiebreak_score")
    void setTiebreakScore(IScore tiebreakScore);

    @JsProperty("away_lineup")
    ILineupPosition[] getAwayLineup();

    @JsProperty("away_lineup")
    void setAwayLineup(ILineupPosition[] awayLineup);

    @JsProperty("home_lineup")
    ILineupPosition[] getHomeLineup();

    @JsProperty("home_lineup")
    void setHomeLineup(ILineupPosition[] homeLineup);

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo stateInfo);

    /**
     * Scores as an array of IGamestateScore, and the interface sets no order for them.
     */
    @JsProperty("scores")
    IGamestateScore[] getScores();

    @JsProperty("scores")
    void setScores(IGamestateScore[] scores);

    @JsProperty("local_id")
    String getLocalId();

    @JsProperty("local_id")
    void setLocalId(String localId);
}
