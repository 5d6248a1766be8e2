/*
 * Adds a single team_sel string to the basic event record, stored and read through WriteModel's
 * conversion helpers, and reports ITeamGameEventInfo as its interface; BudoEventInfo builds on it.
 */
package com.tickaroo.sync.eventinfo;

public class TeamGameEventInfo extends BasicEventInfo implements ITeamGameEventInfo {
	private String team_sel;
	
	@Override
	public String getTeamSel() {
		return convertTypeToInterface(team_sel);
	}
	
	@Override
	public void setTeamSel(String team_sel) {
		this.team_sel = (String)convertInterfaceToType(team_sel);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return ITeamGameEventInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::EventInfo::TeamGameEventInfo";
	}
}
