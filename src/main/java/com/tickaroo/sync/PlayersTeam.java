package com.tickaroo.sync;

/**
 * A team made of the players that take part in a ranked or individual game.
 */
public class PlayersTeam extends Team implements IPlayersTeam {

	private Player[] players;

	@Override
	public IPlayer[] getPlayers() {
		return (IPlayer[]) convertTypeToInterfaceArray(players, IPlayer[].class);
	}

	@Override
	public void setPlayers(IPlayer[] players) {
		this.players = (Player[]) convertInterfaceToTypeArray(players, Player[].class);
	}

	@Override
	public Class tikNativeInterface() {
		return IPlayersTeam.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::PlayersTeam";
	}
}
