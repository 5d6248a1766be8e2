/*
 * Keeps the team as a concrete Team and the starters as a RankedStarter array, and passes each
 * value through the inherited single or array conversion helper whenever it is set or read, so
 * callers only handle the interface types.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.RankedStarter;

/**
 * A tournament participant that is a team, with the starters it sends.
 */
public class TeamStartersTournamentParticipant extends AbstractTournamentParticipant implements ITeamStartersTournamentParticipant {

	private Team team;
	private RankedStarter[] starters;

	@Override
	public ITeam getTeam() {
		return convertTypeToInterface(team);
	}

	@Override
	public void setTeam(ITeam team) {
		this.team = (Team) convertInterfaceToType(team);
	}

	@Override
	public IRankedStarter[] getStarters() {
		return (IRankedStarter[]) convertTypeToInterfaceArray(starters, IRankedStarter[].class);
	}

	@Override
	public void setStarters(IRankedStarter[] starters) {
		// The cast to RankedStarter[] throws ClassCastException unless the helper returns an array
		// of exactly that type.
		this.starters = (RankedStarter[]) convertInterfaceToTypeArray(starters, RankedStarter[].class);
	}

	@Override
	public Class tikNativeInterface() {
		return ITeamStartersTournamentParticipant.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::TeamStartersTournamentParticipant";
	}
}
