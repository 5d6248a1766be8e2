/*
 * Records the deletion of an individual match's score as a UserModification carrying the match
 * local id and a game state info value.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class DeleteGameScoreInfoIndividualMatchScoreModification extends UserModification implements IDeleteGameScoreInfoIndividualMatchScoreModification {
 
	/**
	 * Stored as the concrete BasicGameStateInfo but accepted and returned as IBasicGameStateInfo;
	 * convertInterfaceToType and convertTypeToInterface translate on set and get.
	 */
	private BasicGameStateInfo state_info; 
	private String match_local_id; 


	public DeleteGameScoreInfoIndividualMatchScoreModification() {
	}
	
	public IBasicGameStateInfo getStateInfo() {
		return convertTypeToInterface(state_info);
	}
	
	public void setStateInfo(IBasicGameStateInfo stateInfo) {
		this.state_info = convertInterfaceToType(stateInfo);
	}
	
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}
	
	public void setMatchLocalId(String matchLocalId) {
		this.match_local_id = convertInterfaceToType(matchLocalId);
	}
	

	@Override
	public Class tikNativeInterface() {
		return IDeleteGameScoreInfoIndividualMatchScoreModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteGameScoreInfoIndividualMatchScoreModification";
	}
}
