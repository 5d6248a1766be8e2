/*
 * Groups the LineupPlayer entries of one position, identified by a string id, converting the
 * player array between interface and concrete forms on each access.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.WriteModel;

public class LineupPosition extends WriteModel implements ILineupPosition
{
	private LineupPlayer[] players;
	private String position_id; 

	@Override
	public ILineupPlayer[] getPlayers()
	{
		return convertTypeToInterfaceArray(players, ILineupPlayer[].class);
	}
	
	@Override
	public void setPlayers(ILineupPlayer[] players)
	{
	    this.players = convertInterfaceToTypeArray(players, LineupPlayer[].class);
	}

	@Override
	public String getPositionId()
	{
		// The String id also passes through the base conversion helper, like every other accessor
		// here.
		return convertTypeToInterface(position_id);
	}
	
	@Override
	public void setPositionId(String positionId)
	{
		position_id = convertInterfaceToType(positionId);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return ILineupPosition.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::LineupInfo::LineupPosition";
	}
}
