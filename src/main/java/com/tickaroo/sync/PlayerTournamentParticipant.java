/*
 * Stores the participant's player as a concrete Player and converts between it and IPlayer through
 * the inherited helpers on every set and get.
 */
package com.tickaroo.sync;

/**
 * A tournament participant that is a single player.
 */
public class PlayerTournamentParticipant extends AbstractTournamentParticipant implements IPlayerTournamentParticipant {

	private Player player;

	@Override
	public IPlayer getPlayer() {
		return convertTypeToInterface(player);
	}

	@Override
	public void setPlayer(IPlayer player) {
		// The cast to Player throws ClassCastException if the converted value is some other
		// IPlayer implementation.
		this.player = (Player) convertInterfaceToType(player);
	}

	@Override
	public Class tikNativeInterface() {
		return IPlayerTournamentParticipant.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::PlayerTournamentParticipant";
	}
}
