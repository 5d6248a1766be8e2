/*
 * Adds a tournament and the home and away teams to the basic game meta info. Setters take the
 * ITeam and ITournament interfaces and cast the converted value to the concrete Team or Tournament
 * field. Getters hand those fields back through convertTypeToInterface.
 */
package com.tickaroo.sync.gamemetainfo;

import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.Team;
import com.tickaroo.sync.Tournament;

public class TeamGameMetaInfo extends BasicGameMetaInfo implements ITeamGameMetaInfo {
	private Tournament tournament;
	private Team home_team;
	private Team away_team;
	
	@Override
	public ITeam getAwayTeam() {
		return convertTypeToInterface(away_team);
	}
	
	@Override
	public void setAwayTeam(ITeam away_team) {
		// Home and away are separate fields, so setting one leaves the other untouched.
		this.away_team = (Team)convertInterfaceToType(away_team);
	}
	
	@Override
	public ITeam getHomeTeam() {
		return convertTypeToInterface(home_team);
	}
	
	@Override
	public void setHomeTeam(ITeam home_team) {
		this.home_team = (Team)convertInterfaceToType(home_team);
	}
	
	@Override
	public ITournament getTournament() {
		return convertTypeToInterface(tournament);
	}
	
	@Override
	public void setTournament(ITournament tournament) {
		this.tournament = (Tournament)convertInterfaceToType(tournament);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return ITeamGameMetaInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameMetaInfo::TeamGameMetaInfo";
	}
}
