package com.tickaroo.sync;

/**
 * The final phase of a finished tournament.
 */
public class TournamentDonePhase extends AbstractTournamentPhase implements ITournamentDonePhase {

	@Override
	public Class tikNativeInterface() {
		return ITournamentDonePhase.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TournamentDonePhase";
	}
}
