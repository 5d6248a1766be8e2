/*
 * Wraps one stored tennis point together with its server and its position in the game. The winner
 * is read from the point's opponent string. applyPoint and applyFault change the wrapped point in
 * place and then pass it to the modification, so the change is both stored and recorded. Both
 * refuse a point that already has a winner.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

public class CalculatedTennisMatchPoint {

    private final ITennisMatchPoint point;
    private final Serve server;
    private final int index;

    public CalculatedTennisMatchPoint(ITennisMatchPoint point, Serve server,int index) {
        this.point = point;
        this.server = server;
        this.index = index;
    }


    /**
     * Only the exact internal values of Home or Away count. Null or any other string means the
     * point is still open.
     */
    public TikEnums.TikModelOpponentSelect winner() {
        if (point.getOpponent() != null) {
            if (point.getOpponent().equals(TikEnums.TikModelOpponentSelect.Home.getInternalValue())) {
                return TikEnums.TikModelOpponentSelect.Home;
            }
            if (point.getOpponent().equals(TikEnums.TikModelOpponentSelect.Away.getInternalValue())) {
                return  TikEnums.TikModelOpponentSelect.Away;
            }
        }
        return TikEnums.TikModelOpponentSelect.None;
    }



    public Serve getServer() {
        return server;
    }


    public void applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType pointType, TikEnums.TikModelOpponentSelect opponentSelect, ITennisMatchUpdatePointModification mod) {
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None,"Point already taken");
        point.setOpponent(opponentSelect.getInternalValue());
        point.setPoint(pointType.getInternalValue());
        mod.setPoint(point);
    }


    /**
     * A null or empty fault1 means no fault has been recorded yet, so this fault fills fault1.
     * Otherwise this is the second fault: it sets fault2 and the point type, and the point is
     * decided.
     */
    public void applyFault(String fault, ITennisMatchUpdatePointModification mod) {
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None,"Point already taken");

        if(point.getFault1() == null || point.getFault1().equals("")){
            point.setFault1(fault);
        }else{
            // Second fault: the point goes to the receiver
            point.setFault2(fault);
            point.setPoint("D");
            // The point goes to the opposite side of the server's current opponent.
            point.setOpponent(Helpers.invertOpponent(server.getCurrentOpponent()).getInternalValue());

        }
        mod.setPoint(point);
    }


    /**
     * Checks fault1 only, so this stays true after a double fault has decided the point.
     */
    public boolean isFault(){
        return point.getFault1() != null && !point.getFault1().equals("");
    }

    public ITennisMatchPoint getPoint() {
        return point;
    }

    public int getIndex() {
        return index;
    }
}
