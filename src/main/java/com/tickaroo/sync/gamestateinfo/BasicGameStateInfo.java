/*
 * Holds the recurrence and gamestate integers shared by the baseball, ranked, tennis and
 * time-based variants in this package, which all extend it.
 */
package com.tickaroo.sync.gamestateinfo;

import com.tickaroo.sync.WriteModel;

public class BasicGameStateInfo extends WriteModel implements IBasicGameStateInfo {
	private int recurrence;
	private int gamestate;
	
	@Override
	public int getRecurrence() {
		return convertTypeToInterface(recurrence);
	}
	
	@Override
	public void setRecurrence(int recurrence) {
		this.recurrence = (Integer)convertInterfaceToType(recurrence);
	}
	
	@Override
	public int getGamestate() {
		return convertTypeToInterface(gamestate);
	}
	
	@Override
	public void setGamestate(int gamestate) {
		// The Integer result is unboxed into the primitive field.
		this.gamestate = (Integer)convertInterfaceToType(gamestate);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IBasicGameStateInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameStateInfo::BasicGameStateInfo";
	}
}
