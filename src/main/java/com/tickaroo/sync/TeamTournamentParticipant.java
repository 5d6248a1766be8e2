/*
 * Ties a team and its roster of players to a tournament participant built on
 * AbstractTournamentParticipant. The Team and Player[] fields are stored as concrete types and
 * exposed as ITeam and IPlayer[], converted by the inherited helpers on each access.
 */
package com.tickaroo.sync;

public class TeamTournamentParticipant extends AbstractTournamentParticipant implements ITeamTournamentParticipant {

	private Team team;
	private Player[] roster;

	@Override
	public IPlayer[] getRoster() {
		return (IPlayer[]) convertTypeToInterfaceArray(roster, IPlayer[].class);
	}

	@Override
	public void setRoster(IPlayer[] roster) {
		// The converted array is cast to Player[], so an IPlayer[] result would throw
		// ClassCastException.
		this.roster = (Player[]) convertInterfaceToTypeArray(roster, Player[].class);
	}

	@Override
	public ITeam getTeam() {
		return convertTypeToInterface(team);
	}

	@Override
	public void setTeam(ITeam team) {
		this.team = (Team) convertInterfaceToType(team);
	}

	@Override
	public Class tikNativeInterface() {
		return ITeamTournamentParticipant.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TeamTournamentParticipant";
	}

}
