/*
 * Describes one named position within a team-game lineup and the players filling it; the player
 * array is stored as concrete Player objects and converted to or from IPlayer arrays through the
 * WriteModel helpers on each call.
 */
package com.tickaroo.sync.lineupinfo.teamgame;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.WriteModel;

public class PositionInfo extends WriteModel implements IPositionInfo
{
	private String name;
	private Player[] players;

	@Override
	public IPlayer[] getPlayers()
	{
		return convertTypeToInterfaceArray(players, IPlayer[].class);
	}
	
	@Override
	public void setPlayers(IPlayer[] players)
	{
		this.players = convertInterfaceToTypeArray(players, Player[].class);
	}
	
	@Override
	public String getName()
	{
		return convertTypeToInterface(name);
	}
	
	@Override
	public void setName(String name)
	{
		this.name = convertInterfaceToType(name);
	}

	@Override
	public Class tikNativeInterface()
	{
		return IPositionInfo.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::LineupInfo::TeamGame::PositionInfo";
	}
}
