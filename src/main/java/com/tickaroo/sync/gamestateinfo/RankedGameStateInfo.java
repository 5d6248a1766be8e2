/*
 * Extends the basic game state with a name, two integer scoring settings and an array of starters.
 * The starters cross the API as IRankedStarter[] but are stored as RankedStarter[]. The array
 * helpers therefore receive the target class token for each direction: IRankedStarter[].class when
 * reading and RankedStarter[].class when writing.
 */
package com.tickaroo.sync.gamestateinfo;

import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.RankedStarter;

public class RankedGameStateInfo extends BasicGameStateInfo implements IRankedGameStateInfo {
	private RankedStarter[] starters;
	private int score_calculation;
	private int score_type;
	private String name;
	
	@Override
	public IRankedStarter[] getStarters() {
		return (IRankedStarter[])convertTypeToInterfaceArray(starters, IRankedStarter[].class);
	}
	
	@Override
	public void setStarters(IRankedStarter[] starters) {
		// The result is cast to RankedStarter[], so the helper must return an array of that
		// runtime type or the cast throws ClassCastException.
		this.starters = (RankedStarter[])convertInterfaceToTypeArray(starters, RankedStarter[].class);
	}
	
	@Override
	public int getScoreCalculation() {
		return convertTypeToInterface(score_calculation);
	}
	
	@Override
	public void setScoreCalculation(int score_calculation) {
		this.score_calculation = (Integer)convertInterfaceToType(score_calculation);
	}
	
	@Override
	public int getScoreType() {
		return convertTypeToInterface(score_type);
	}
	
	@Override
	public void setScoreType(int score_type) {
		this.score_type = (Integer)convertInterfaceToType(score_type);
	}
	
	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}
	
	@Override
	public void setName(String name) {
		this.name = (String)convertInterfaceToType(name);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IRankedGameStateInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameStateInfo::RankedGameStateInfo";
	}
}
