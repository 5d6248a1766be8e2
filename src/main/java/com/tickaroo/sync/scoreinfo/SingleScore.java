/*
 * Wraps one integer score as a WriteModel, stored and read through the conversion helpers;
 * RankedStarter keeps an array of these per participant.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class SingleScore extends WriteModel implements ISingleScore {

    private int score;

    @Override
    public int getScore() {
        return convertTypeToInterface(score);
    }

    @Override
    public void setScore(int score) {
        this.score = convertInterfaceToType(score);
    }

    @Override
    public Class tikNativeInterface() {
        return ISingleScore.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::SingleScore";
    }
}
