/*
 * Extends the basic match metadata with one home and one away player, each kept as a concrete
 * Player and converted to or from IPlayer on access.
 */
package com.tickaroo.sync.matchmetainfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;

public class SingleMatchMetaInfo extends BasicMatchMetaInfo implements ISingleMatchMetaInfo
{
	/**
	 * Separate fields, so either side can be set without the other.
	 */
	private Player away_player;
	private Player home_player;
	
	@Override
	public IPlayer getAwayPlayer()
	{
		return convertTypeToInterface(away_player);
	}
	
	@Override
	public void setAwayPlayer(IPlayer awayPlayer)
	{
		away_player = convertInterfaceToType(awayPlayer);
	}
	
	@Override
	public IPlayer getHomePlayer()
	{
		return convertTypeToInterface(home_player);
	}
	
	@Override
	public void setHomePlayer(IPlayer homePlayer)
	{
		home_player = convertInterfaceToType(homePlayer);
	}

	@Override
	public Class tikNativeInterface()
	{
		return ISingleMatchMetaInfo.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::MatchMetaInfo::SingleMatchMetaInfo";
	}
}
