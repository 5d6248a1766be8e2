/*
 * Group phase with no fields beyond AbstractTournamentPhase, reporting ITournamentGroupPhase
 * through tikNativeInterface.
 */
package com.tickaroo.sync;

/**
 * A tournament phase played in groups.
 */
public class TournamentGroupPhase extends AbstractTournamentPhase implements ITournamentGroupPhase {

	@Override
	public Class tikNativeInterface() {
		return ITournamentGroupPhase.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TournamentGroupPhase";
	}
}
