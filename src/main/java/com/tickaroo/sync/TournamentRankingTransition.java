/*
 * Stores an advancing count as a primitive int, read and written through the inherited conversion
 * helpers.
 */
package com.tickaroo.sync;

public class TournamentRankingTransition extends AbstractTournamentPhaseTransition implements ITournamentRankingTransition {
    public int getAdvancing() {
        return convertTypeToInterface(advancing).intValue();
    }

    /**
     * The converted value is unboxed into the primitive field, so it must not be null.
     */
    public void setAdvancing(int val) {
        this.advancing = (Integer) convertInterfaceToType(val);
    }

    public Class tikNativeInterface() {
        return ITournamentRankingTransition.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentRankingTransition";
    }

    private int advancing;
}
