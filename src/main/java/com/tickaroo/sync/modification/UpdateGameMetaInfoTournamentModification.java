/*
 * Backs the tournament modification with a concrete Tournament field. setTournament converts the
 * incoming ITournament to that type, and getTournament converts it back to the interface on each
 * read.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.Tournament;

/**
 * Sets the tournament of the game's meta info.
 */
public class UpdateGameMetaInfoTournamentModification extends UserModification implements IUpdateGameMetaInfoTournamentModification {

	private Tournament tournament;

	@Override
	public ITournament getTournament() {
		return convertTypeToInterface(tournament);
	}

	@Override
	public void setTournament(ITournament tournament) {
		this.tournament = (Tournament) convertInterfaceToType(tournament);
	}

	@Override
	public Class tikNativeInterface() {
		// Reports the JsType interface this class implements, which ties it to that interface's JS
		// property names.
		return IUpdateGameMetaInfoTournamentModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateGameMetaInfoTournamentModification";
	}
}
