/*
 * Carries one user modification that replaces a game's individual match scores: a tiebreak Score,
 * an array of GamestateScore entries and the local id of the match. Setters pass their
 * interface-typed argument through the inherited convertInterfaceToType helpers and cast the
 * result to the concrete field type. Getters run the field back through convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.Score;

public class ReplaceGameScoreInfoIndividualMatchScoresModification extends UserModification implements IReplaceGameScoreInfoIndividualMatchScoresModification  {

    private Score tiebreak_score;
    private GamestateScore[] scores;
    private String match_local_id;

    @Override
    public IScore getTiebreakScore() {
        return convertTypeToInterface(tiebreak_score);
    }

    @Override
    public void setTiebreakScore(IScore tiebreak_score) {
        this.tiebreak_score = (Score)convertInterfaceToType(tiebreak_score);
    }

    @Override
    public IGamestateScore[] getScores() {
        // IGamestateScore[].class names the array type wanted, and the result is cast to it, so
        // the helper must return an array of that runtime type or a ClassCastException follows.
        return (IGamestateScore[])convertTypeToInterfaceArray(scores, IGamestateScore[].class);
    }

    @Override
    public void setScores(IGamestateScore[] scores) {
        this.scores = (GamestateScore[])convertInterfaceToTypeArray(scores, GamestateScore[].class);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String match_local_id) {
        this.match_local_id = (String)convertInterfaceToType(match_local_id);
    }

    @Override
    public Class tikNativeInterface() {
        return IReplaceGameScoreInfoIndividualMatchScoresModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::ReplaceGameScoreInfoIndividualMatchScoresModification";
    }
}
