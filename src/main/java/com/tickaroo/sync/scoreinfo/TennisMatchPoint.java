/*
 * One point of a tennis game as four strings: first fault, second fault, the point itself and the
 * opponent. Each is stored via convertInterfaceToType and read via convertTypeToInterface, and
 * TennisMatchGame holds an array of these. The field order differs from the accessor order, which
 * has no effect because the fields are only reached by name.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class TennisMatchPoint extends WriteModel implements ITennisMatchPoint {

    /**
     * All four strings are null until their setter runs.
     */
    private String fault2;
    private String point;
    private String opponent;
    private String fault1;

    @Override
    public String getFault2() {
        return convertTypeToInterface(fault2);
    }

    @Override
    public void setFault2(String fault2) {
        this.fault2 = convertInterfaceToType(fault2);
    }

    @Override
    public String getFault1() {
        return convertTypeToInterface(fault1);
    }

    @Override
    public void setFault1(String fault1) {
        this.fault1 = convertInterfaceToType(fault1);
    }

    @Override
    public String getPoint() {
        return convertTypeToInterface(point);
    }

    @Override
    public void setPoint(String point) {
        this.point = convertInterfaceToType(point);
    }

    @Override
    public String getOpponent() {
        return convertTypeToInterface(opponent);
    }

    @Override
    public void setOpponent(String opponent) {
        this.opponent = convertInterfaceToType(opponent);
    }

    @Override
    public Class tikNativeInterface() {
        return ITennisMatchPoint.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchPoint";
    }
}
