/*
 * Records the deletion of a match, identified by its local id, as a UserModification whose single
 * field is read and written through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class DeleteMatchModification extends UserModification implements IDeleteMatchModification {
 
	private String match_local_id; 


	public DeleteMatchModification() {
	}
	
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}
	
	public void setMatchLocalId(String matchLocalId) {
		this.match_local_id = convertInterfaceToType(matchLocalId);
	}
	

	@Override
	public Class tikNativeInterface() {
		return IDeleteMatchModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteMatchModification";
	}
}
