/*
 * Implements ITournamentEliminationPhaseRound with no fields of its own and reports that interface
 * through tikNativeInterface.
 */
package com.tickaroo.sync;

/**
 * One round of an elimination phase.
 */
public class TournamentEliminationPhaseRound extends WriteModel implements ITournamentEliminationPhaseRound {

	@Override
	public Class tikNativeInterface() {
		return ITournamentEliminationPhaseRound.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TournamentEliminationPhaseRound";
	}
}
