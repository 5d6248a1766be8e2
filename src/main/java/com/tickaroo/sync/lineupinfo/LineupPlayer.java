/*
 * Pairs a lineup player with a game-state object held in since_state; both references are stored
 * as concrete types and converted to and from their interfaces on every get and set, and the class
 * reports ILineupPlayer as its native interface.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.WriteModel;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class LineupPlayer extends WriteModel implements ILineupPlayer
{
	/**
	 * Kept as the concrete BasicGameStateInfo type; outside this class it is reached only as
	 * IBasicGameStateInfo through getSinceState.
	 */
	private BasicGameStateInfo since_state;
	private Player player;

	@Override
	public IBasicGameStateInfo getSinceState()
	{
		return convertTypeToInterface(since_state);
	}
	
	@Override
	public void setSinceState(IBasicGameStateInfo sinceState)
	{
		since_state = convertInterfaceToType(sinceState);
	}
	
	@Override
	public IPlayer getPlayer()
	{
		return convertTypeToInterface(player);
	}
	
	@Override
	public void setPlayer(IPlayer player)
	{
		this.player = convertInterfaceToType(player);
	}
	

	@Override
	public Class tikNativeInterface()
	{
		return ILineupPlayer.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::LineupInfo::LineupPlayer";
	}

}
