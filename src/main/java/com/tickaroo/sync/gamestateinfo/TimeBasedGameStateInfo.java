/*
 * Extends the basic game state with clock fields (check_time, check_seconds, minute) and a break
 * flag. All are stored as primitives after WriteModel's convertInterfaceToType and read through
 * convertTypeToInterface.
 */
package com.tickaroo.sync.gamestateinfo;

public class TimeBasedGameStateInfo extends BasicGameStateInfo implements ITimeBasedGameStateInfo {
	/**
	 * check_time, check_seconds and minute are independent fields; no setter derives or updates
	 * another.
	 */
	private int check_time;
	private int check_seconds;
	private boolean is_break;
	private int minute;
	
	@Override
	public int getCheckTime() {
		return convertTypeToInterface(check_time);
	}
	
	@Override
	public void setCheckTime(int check_time) {
		this.check_time = (Integer)convertInterfaceToType(check_time);
	}
	
	@Override
	public int getCheckSeconds() {
		return convertTypeToInterface(check_seconds);
	}
	
	@Override
	public void setCheckSeconds(int check_seconds) {
		this.check_seconds = (Integer)convertInterfaceToType(check_seconds);
	}
	
	@Override
	public boolean getIsBreak() {
		return convertTypeToInterface(is_break);
	}
	
	/**
	 * The Boolean result is unboxed into is_break.
	 */
	@Override
	public void setIsBreak(boolean is_break) {
		this.is_break = (Boolean)convertInterfaceToType(is_break);
	}
	
	@Override
	public int getMinute() {
		return convertTypeToInterface(minute);
	}
	
	@Override
	public void setMinute(int minute) {
		this.minute = (Integer)convertInterfaceToType(minute);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return ITimeBasedGameStateInfo.class;
	}
	
	/**
	 * Private name string for this class, not overridable by subclasses.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::GameStateInfo::TimeBasedGameStateInfo";
	}
}
