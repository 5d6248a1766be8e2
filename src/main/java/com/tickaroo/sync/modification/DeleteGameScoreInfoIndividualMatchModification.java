/*
 * Marks the deletion of an individual match's score info as a UserModification. The match is
 * identified only by its local id, which converts through the inherited helpers.
 */
package com.tickaroo.sync.modification;

public class DeleteGameScoreInfoIndividualMatchModification extends UserModification implements IDeleteGameScoreInfoIndividualMatchModification {
 
	private String match_local_id; 


	public DeleteGameScoreInfoIndividualMatchModification() {
	}
	
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}
	
	public void setMatchLocalId(String matchLocalId) {
		this.match_local_id = convertInterfaceToType(matchLocalId);
	}
	

	/**
	 * Reports the matching interface class for this model.
	 */
	@Override
	public Class tikNativeInterface() {
		return IDeleteGameScoreInfoIndividualMatchModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteGameScoreInfoIndividualMatchModification";
	}
}
