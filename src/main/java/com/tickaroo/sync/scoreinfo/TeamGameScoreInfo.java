/*
 * Score info for a team game with one home and one away integer total, both 0 until set. It
 * carries the same two fields as Score but inherits from BasicScoreInfo instead of WriteModel, and
 * reports ITeamGameScoreInfo as its interface.
 */
package com.tickaroo.sync.scoreinfo;

public class TeamGameScoreInfo extends BasicScoreInfo implements ITeamGameScoreInfo {

    private int away_score;
    private int home_score;

    @Override
    public int getAwayScore() {
        return convertTypeToInterface(away_score);
    }

    @Override
    public void setAwayScore(int awayScore) {
        this.away_score = convertInterfaceToType(awayScore);
    }

    @Override
    public int getHomeScore() {
        return convertTypeToInterface(home_score);
    }

    @Override
    public void setHomeScore(int homeScore) {
        this.home_score = convertInterfaceToType(homeScore);
    }

    @Override
    public Class tikNativeInterface() {
        return ITeamGameScoreInfo.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TeamGameScoreInfo";
    }

}
