/*
 * Records a lineup for one side of an individual match's score info as a UserModification holding
 * the match local id, a home flag and an array of lineup positions.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.LineupPosition;

public class ReplaceGameScoreInfoIndividualMatchLineupModification extends UserModification implements IReplaceGameScoreInfoIndividualMatchLineupModification {
 
	/**
	 * Defaults to false, so an instance whose side was never set reads as not home.
	 */
	private boolean is_home; 
	/**
	 * Held as LineupPosition[] but exchanged as ILineupPosition[]; the array class passed to each
	 * conversion names the array type that call must return.
	 */
	private LineupPosition[] lineup; 
	private String match_local_id; 


	public ReplaceGameScoreInfoIndividualMatchLineupModification() {
	}
	
	public ILineupPosition[] getLineup() {
		return convertTypeToInterfaceArray(lineup, ILineupPosition[].class);
	}
	
	public void setLineup(ILineupPosition[] lineup) {
		this.lineup = convertInterfaceToTypeArray(lineup, LineupPosition[].class);
	}
	
	public boolean getIsHome() {
		return convertTypeToInterface(is_home);
	}
	
	public void setIsHome(boolean isHome) {
		this.is_home = convertInterfaceToType(isHome);
	}
	
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}
	
	public void setMatchLocalId(String matchLocalId) {
		this.match_local_id = convertInterfaceToType(matchLocalId);
	}
	

	@Override
	public Class tikNativeInterface() {
		return IReplaceGameScoreInfoIndividualMatchLineupModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::ReplaceGameScoreInfoIndividualMatchLineupModification";
	}
}
