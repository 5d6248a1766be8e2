/*
 * Extends the basic match metadata with two players per side. All four slots are independent
 * Player fields, each stored concretely and converted to or from IPlayer through the same base
 * helpers; no accessor checks that a side has both players set, and the order in which the
 * accessors are declared has no effect.
 */
package com.tickaroo.sync.matchmetainfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;

public class DoubleMatchMetaInfo extends BasicMatchMetaInfo implements IDoubleMatchMetaInfo
{
	/**
	 * Slots 1 and 2 differ only by field; nothing in this class ties either slot to a role.
	 */
	private Player away_player1;
	private Player away_player2;
	private Player home_player1;
	private Player home_player2;

	@Override
	public IPlayer getAwayPlayer2()
	{
		return convertTypeToInterface(away_player2);
	}
	
	@Override
	public void setAwayPlayer2(IPlayer awayPlayer2)
	{
		away_player2 = convertInterfaceToType(awayPlayer2);
	}
	
	@Override
	public IPlayer getHomePlayer2()
	{
		return convertTypeToInterface(home_player2);
	}
	
	@Override
	public void setHomePlayer2(IPlayer homePlayer2)
	{
		home_player2 = convertInterfaceToType(homePlayer2);
	}
	
	@Override
	public IPlayer getAwayPlayer1()
	{
		return convertTypeToInterface(away_player1);
	}
	
	@Override
	public void setAwayPlayer1(IPlayer awayPlayer1)
	{
		away_player1 = convertInterfaceToType(awayPlayer1);
	}
	
	@Override
	public IPlayer getHomePlayer1()
	{
		return convertTypeToInterface(home_player1);
	}
	
	@Override
	public void setHomePlayer1(IPlayer homePlayer1)
	{
		home_player1 = convertInterfaceToType(homePlayer1);
	}

	@Override
	public Class tikNativeInterface()
	{
		return IDoubleMatchMetaInfo.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::MatchMetaInfo::DoubleMatchMetaInfo";
	}
}
