/*
 * Records a coin toss as three strings: the winner, the winner's selection and the loser's
 * selection. Each is stored through convertInterfaceToType and read back through
 * convertTypeToInterface. It extends WriteModel directly rather than a score-info base, and
 * ITennisMatchScoreInfo exposes an ICoinToss through its coin_toss property.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class CoinToss extends WriteModel implements ICoinToss {

    private String loser_selects;
    private String winner;
    private String winner_selects;

    @Override
    public String getLoserSelects() {
        return convertTypeToInterface(loser_selects);
    }

    @Override
    public void setLoserSelects(String loserSelects) {
        this.loser_selects = convertInterfaceToType(loserSelects);
    }

    @Override
    public String getWinnerSelects() {
        return convertTypeToInterface(winner_selects);
    }

    @Override
    public void setWinnerSelects(String winnerSelects) {
        this.winner_selects = convertInterfaceToType(winnerSelects);
    }

    @Override
    public String getWinner() {
        return convertTypeToInterface(winner);
    }

    @Override
    public void setWinner(String winner) {
        this.winner = convertInterfaceToType(winner);
    }

    @Override
    public Class tikNativeInterface() {
        return ICoinToss.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::CoinToss";
    }
}
