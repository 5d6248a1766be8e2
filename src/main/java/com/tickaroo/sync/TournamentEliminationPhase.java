/*
 * Adds a list of rounds to a tournament phase: getRounds and setRounds convert between the
 * ITournamentEliminationPhaseRound array callers see and the concrete
 * TournamentEliminationPhaseRound array stored in the field, using the inherited conversion
 * helpers.
 */
package com.tickaroo.sync;

public class TournamentEliminationPhase extends AbstractTournamentPhase implements ITournamentEliminationPhase {
    public ITournamentEliminationPhaseRound[] getRounds() {
        return (ITournamentEliminationPhaseRound[]) convertTypeToInterfaceArray(rounds, ITournamentEliminationPhaseRound[].class);
    }

    public void setRounds(ITournamentEliminationPhaseRound[] val) {
        this.rounds = (TournamentEliminationPhaseRound[]) convertInterfaceToTypeArray(val, TournamentEliminationPhaseRound[].class);
    }

    public Class tikNativeInterface() {
        return ITournamentEliminationPhase.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentEliminationPhase";
    }

    private TournamentEliminationPhaseRound[] rounds;
}
