/*
 * Ties this tournament phase subclass to ITournamentRegistrationPhase through tikNativeInterface
 * and to a fixed C++-style type name through tikCPPType.
 */
package com.tickaroo.sync;

/**
 * The phase in which participants register.
 */
public class TournamentRegistrationPhase extends AbstractTournamentPhase implements ITournamentRegistrationPhase {

	@Override
	public Class tikNativeInterface() {
		return ITournamentRegistrationPhase.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TournamentRegistrationPhase";
	}
}
