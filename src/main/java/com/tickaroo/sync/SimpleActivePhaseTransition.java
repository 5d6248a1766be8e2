package com.tickaroo.sync;

/**
 * Transition into the next phase once the current one is active.
 */
public class SimpleActivePhaseTransition extends AbstractTournamentPhaseTransition implements ISimpleActivePhaseTransition {

	@Override
	public Class tikNativeInterface() {
		return ISimpleActivePhaseTransition.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::SimpleActivePhaseTransition";
	}
}
