/*
 * Carries one user modification that records a match's coin toss result: a CoinToss value and the
 * local id of the match it applies to. Values cross the inherited interface/type conversion
 * helpers on each set and get, and the field keeps the concrete CoinToss class.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.CoinToss;
import com.tickaroo.sync.scoreinfo.ICoinToss;

public class SetMatchCoinTossResultModification extends UserModification implements ISetMatchCoinTossResultModification  {

    private CoinToss coin_toss;
    private String match_local_id;

    @Override
    public ICoinToss getCoinToss() {
        return convertTypeToInterface(coin_toss);
    }

    @Override
    public void setCoinToss(ICoinToss coin_toss) {
        this.coin_toss = (CoinToss)convertInterfaceToType(coin_toss);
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
        return ISetMatchCoinTossResultModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::SetMatchCoinTossResultModification";
    }
}
