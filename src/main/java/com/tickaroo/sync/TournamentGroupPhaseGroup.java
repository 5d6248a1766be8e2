/*
 * Binds this write model to ITournamentGroupPhaseGroup through tikNativeInterface and to a fixed
 * C++-style type name through tikCPPType.
 */
package com.tickaroo.sync;

/**
 * One group of a group phase.
 */
public class TournamentGroupPhaseGroup extends WriteModel implements ITournamentGroupPhaseGroup {

	@Override
	public Class tikNativeInterface() {
		return ITournamentGroupPhaseGroup.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TournamentGroupPhaseGroup";
	}
}
