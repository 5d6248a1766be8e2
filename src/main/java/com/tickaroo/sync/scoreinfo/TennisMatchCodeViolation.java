/*
 * A code violation in a tennis match, adding a penalty string and a violation code string to the
 * event data of TennisMatchEvent. The parent's fields are private, so the inherited opponent,
 * reason and index values are reached only through the parent's accessors.
 */
package com.tickaroo.sync.scoreinfo;

public class TennisMatchCodeViolation extends TennisMatchEvent implements ITennisMatchCodeViolation {

    private String penalty;
    private String code;

    @Override
    public String getPenalty() {
        return convertTypeToInterface(penalty);
    }

    @Override
    public void setPenalty(String penalty) {
        this.penalty = convertInterfaceToType(penalty);
    }

    @Override
    public String getCode() {
        return convertTypeToInterface(code);
    }

    @Override
    public void setCode(String code) {
        this.code = convertInterfaceToType(code);
    }

    @Override
    public Class tikNativeInterface() {
        return ITennisMatchCodeViolation.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchCodeViolation";
    }
}
