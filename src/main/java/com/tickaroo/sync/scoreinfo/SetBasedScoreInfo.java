/*
 * Score info reduced to one array of per-set GamestateScore values, converted to IGamestateScore
 * on read and back to the concrete array on write; the field is null until setSetScores runs.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;

public class SetBasedScoreInfo extends BasicScoreInfo implements ISetBasedScoreInfo {

    private GamestateScore[] set_scores;

    @Override
    public IGamestateScore[] getSetScores() {
        return convertTypeToInterfaceArray(set_scores, IGamestateScore[].class);
    }

    @Override
    public void setSetScores(IGamestateScore[] setScores) {
        this.set_scores = convertInterfaceToTypeArray(setScores, GamestateScore[].class);

    }

    @Override
    public Class tikNativeInterface() {
        return ISetBasedScoreInfo.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::SetBasedScoreInfo";
    }


}
