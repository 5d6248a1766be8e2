/*
 * Extends BasicScoreInfo with baseball tallies: hits and errors for each side plus a per-set score
 * array. The four int counters pass through the single-value conversion helpers in both
 * directions. The set scores are held as a concrete GamestateScore array and exposed as
 * IGamestateScore through the array helpers. Those helpers are given the target array class, so
 * the returned array has the type each side expects.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;

public class BaseballScoreInfo extends BasicScoreInfo implements IBaseballScoreInfo {

    private int away_hits;
    private int away_errors;
    private int home_hits;
    private int home_errors;
    /**
     * Stays null until setSetScores is called, while the four int counters start at 0.
     */
    private GamestateScore[] set_scores;

    @Override
    public int getAwayHits() {
        return convertTypeToInterface(away_hits);
    }

    @Override
    public void setAwayHits(int awayHits) {
        this.away_hits = convertInterfaceToType(awayHits);
    }

    @Override
    public int getAwayErrors() {
        return convertTypeToInterface(away_errors);
    }

    @Override
    public void setAwayErrors(int awayErrors) {
        this.away_errors = convertInterfaceToType(awayErrors);
    }

    @Override
    public int getHomeHits() {
        return convertTypeToInterface(home_hits);
    }

    @Override
    public void setHomeHits(int homeHits) {
        this.home_hits = convertInterfaceToType(homeHits);
    }

    @Override
    public int getHomeErrors() {
        return convertTypeToInterface(home_errors);
    }

    @Override
    public void setHomeErrors(int homeErrors) {
        this.home_errors = convertInterfaceToType(homeErrors);
    }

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
        return IBaseballScoreInfo.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::BaseballScoreInfo";
    }
}
