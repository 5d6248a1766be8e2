/*
 * Models one match inside an individual-matches score info: its scores, a local id, a game state,
 * home and away lineups and a separate tiebreak score. Single objects such as the state info and
 * tiebreak score go through convertInterfaceToType and convertTypeToInterface. The three arrays go
 * through the array variants, which are handed the array class to build. The fields hold the
 * concrete classes BasicGameStateInfo, LineupPosition, Score and GamestateScore, while callers
 * only see the matching interfaces.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.WriteModel;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.LineupPosition;

public class IndividualMatch extends WriteModel implements IIndividualMatch {

    private GamestateScore[] scores;
    private String local_id;
    private BasicGameStateInfo state_info;
    private LineupPosition[] home_lineup;
    private LineupPosition[] away_lineup;
    /**
     * Uses Score from this package, a plain home/away integer pair, rather than the GamestateScore
     * type of the scores array.
     */
    private Score tiebreak_score;

    @Override
    public IScore getTiebreakScore() {
        return convertTypeToInterface(tiebreak_score);
    }

    @Override
    public void setTiebreakScore(IScore tiebreakScore) {
        this.tiebreak_score = convertInterfaceToType(tiebreakScore);
    }

    @Override
    public ILineupPosition[] getAwayLineup() {
        return convertTypeToInterfaceArray(away_lineup, ILineupPosition[].class);
    }

    @Override
    public void setAwayLineup(ILineupPosition[] awayLineup) {
        this.away_lineup = convertInterfaceToTypeArray(awayLineup, LineupPosition[].class);
    }

    @Override
    public ILineupPosition[] getHomeLineup() {
        return convertTypeToInterfaceArray(home_lineup, ILineupPosition[].class);
    }

    @Override
    public void setHomeLineup(ILineupPosition[] homeLineup) {
        this.home_lineup = convertInterfaceToTypeArray(homeLineup, LineupPosition[].class);
    }

    @Override
    public IBasicGameStateInfo getStateInfo() {
        return convertTypeToInterface(state_info);
    }

    @Override
    public void setStateInfo(IBasicGameStateInfo stateInfo) {
        this.state_info = convertInterfaceToType(stateInfo);
    }

    @Override
    public IGamestateScore[] getScores() {
        return convertTypeToInterfaceArray(scores, IGamestateScore[].class);
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field.
     */
    @Override
    public void setScores(IGamestateScore[] scores) {
        this.scores = convertInterfaceToTypeArray(scores, GamestateScore[].class);
    }

    @Override
    public String getLocalId() {
        return convertTypeToInterface(local_id);
    }

    @Override
    public void setLocalId(String localId) {
        this.local_id = convertInterfaceToType(localId);
    }

    @Override
    public Class tikNativeInterface() {
        return IIndividualMatch.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::IndividualMatch";
    }
}
