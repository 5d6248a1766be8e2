/*
 * Extends the basic game state with baseball fields: a bases value, an out count and whether the
 * home side is at bat. Each is kept as a primitive and moved through WriteModel's conversion
 * helpers.
 */
package com.tickaroo.sync.gamestateinfo;

public class BaseballGameStateInfo extends BasicGameStateInfo implements IBaseballGameStateInfo {
	private int bases;
	private int outs;
	private boolean home_at_bat;
	
	@Override
	public int getBases() {
		return convertTypeToInterface(bases);
	}
	
	@Override
	public void setBases(int bases) {
		// Stored as one int; this class puts no range on it.
		this.bases = (Integer)convertInterfaceToType(bases);
	}
	
	@Override
	public int getOuts() {
		return convertTypeToInterface(outs);
	}
	
	@Override
	public void setOuts(int outs) {
		this.outs = (Integer)convertInterfaceToType(outs);
	}
	
	@Override
	public boolean getHomeAtBat() {
		return convertTypeToInterface(home_at_bat);
	}
	
	@Override
	public void setHomeAtBat(boolean home_at_bat) {
		this.home_at_bat = (Boolean)convertInterfaceToType(home_at_bat);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IBaseballGameStateInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameStateInfo::BaseballGameStateInfo";
	}
}
