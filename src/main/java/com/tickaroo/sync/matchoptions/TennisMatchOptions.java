/*
 * Adds tennis settings to the basic match options: a set limit and three string-valued rules for
 * ball changes, advantage and the last-set tiebreak. Every accessor, including the one for the
 * primitive max_sets, passes its value through the base conversion helpers.
 */
package com.tickaroo.sync.matchoptions;

public class TennisMatchOptions extends BasicMatchOptions implements ITennisMatchOptions
{
	/**
	 * A primitive int, so it reads as 0 until setMaxSets is called, never null.
	 */
	private int max_sets;
	private String ball_change_type;
	private String advantage_type;
	private String last_set_tiebreak;
	
	@Override
	public int getMaxSets()
	{
		return convertTypeToInterface(max_sets);
	}
	
	@Override
	public void setMaxSets(int maxSets)
	{
		max_sets = convertInterfaceToType(maxSets);
	}
	
	@Override
	public String getBallChangeType()
	{
		return convertTypeToInterface(ball_change_type);
	}
	
	@Override
	public void setBallChangeType(String ballChangeType)
	{
		ball_change_type = convertInterfaceToType(ballChangeType);
	}
	
	@Override
	public String getAdvantageType()
	{
		return convertTypeToInterface(advantage_type);
	}
	
	@Override
	public void setAdvantageType(String advantageType)
	{
		advantage_type = convertInterfaceToType(advantageType);
	}
	
	@Override
	public String getLastSetTiebreak()
	{
		return convertTypeToInterface(last_set_tiebreak);
	}
	
	@Override
	public void setLastSetTiebreak(String lastSetTiebreak)
	{
		last_set_tiebreak = convertInterfaceToType(lastSetTiebreak);
	}


	@Override
	public Class tikNativeInterface()
	{
		return ITennisMatchOptions.class;
	}

	private String tikCPPType()
	{
		return "Tik::Model::MatchOptions::TennisMatchOptions";
	}

}
