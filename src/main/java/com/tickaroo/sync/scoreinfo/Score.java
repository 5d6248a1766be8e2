/*
 * Holds a home and an away integer score as a small WriteModel, used for example as the tiebreak
 * score of an IndividualMatch. Both values start at 0 and pass through the conversion helpers on
 * every read and write.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class Score extends WriteModel implements IScore {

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
        return IScore.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::Score";
    }
}
