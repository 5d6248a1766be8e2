/*
 * Extends the basic lineup, which already carries officials, with separate home and away lists of
 * team positions. Each side is stored as a concrete PositionInfo array and converted to and from
 * IPositionInfo arrays by the inherited helpers; the two sides are independent fields, so setting
 * one never touches the other.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.lineupinfo.teamgame.PositionInfo;

public class TeamGameLineupInfo extends BasicLineupInfo implements ITeamGameLineupInfo
{
	private PositionInfo[] away_team_positions;
    private PositionInfo[] home_team_positions;


	@Override
	public IPositionInfo[] getAwayTeamPositions()
	{
		return convertTypeToInterfaceArray(away_team_positions, IPositionInfo[].class);
	}
	
	@Override
	public void setAwayTeamPositions(IPositionInfo[] awayTeamPositions)
	{
		away_team_positions = convertInterfaceToTypeArray(awayTeamPositions, PositionInfo[].class);
	}
	
	@Override
	public IPositionInfo[] getHomeTeamPositions()
	{
		return convertTypeToInterfaceArray(home_team_positions, IPositionInfo[].class);
	}
	
	@Override
	public void setHomeTeamPositions(IPositionInfo[] homeTeamPositions)
	{
		home_team_positions = convertInterfaceToTypeArray(homeTeamPositions, PositionInfo[].class);
	}
	
	
	@Override
	public Class tikNativeInterface()
	{
		// Overrides the parent's IBasicLineupInfo so this subclass reports its own interface.
		return ITeamGameLineupInfo.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::LineupInfo::TeamGameLineupInfo";
	}


}
