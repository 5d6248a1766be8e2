/*
 * Extends the team-game event record with names and scores for two fighters. Each value is stored
 * by its setter through convertInterfaceToType and read back through convertTypeToInterface from
 * WriteModel.
 */
package com.tickaroo.sync.eventinfo;

public class BudoEventInfo extends TeamGameEventInfo implements IBudoEventInfo {
	private String fighter1_name;
	private String fighter2_name;
	private int fighter1_score;
	private int fighter2_score;
	
	@Override
	public int getFighter2Score() {
		return convertTypeToInterface(fighter2_score);
	}
	
	@Override
	public void setFighter2Score(int fighter2_score) {
		// The Integer result is unboxed into the int field, so the score is kept as a primitive.
		this.fighter2_score = (Integer)convertInterfaceToType(fighter2_score);
	}
	
	@Override
	public int getFighter1Score() {
		return convertTypeToInterface(fighter1_score);
	}
	
	@Override
	public void setFighter1Score(int fighter1_score) {
		this.fighter1_score = (Integer)convertInterfaceToType(fighter1_score);
	}
	
	@Override
	public String getFighter2Name() {
		return convertTypeToInterface(fighter2_name);
	}
	
	@Override
	public void setFighter2Name(String fighter2_name) {
		this.fighter2_name = (String)convertInterfaceToType(fighter2_name);
	}
	
	@Override
	public String getFighter1Name() {
		return convertTypeToInterface(fighter1_name);
	}
	
	@Override
	public void setFighter1Name(String fighter1_name) {
		this.fighter1_name = (String)convertInterfaceToType(fighter1_name);
	}
	
	/**
	 * Replaces TeamGameEventInfo's answer, so IBudoEventInfo is reported for this class.
	 */
	@Override
	public Class tikNativeInterface()
	{
		return IBudoEventInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::EventInfo::BudoEventInfo";
	}
}
