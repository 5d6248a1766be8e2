/*
 * Records a change to a match's umpire position as a UserModification with a reversal flag and the
 * match's local id. Both fields are read and written through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class ChangeMatchUmpirePositionModification extends UserModification implements IChangeMatchUmpirePositionModification {
 
	/**
	 * A boolean field, so it reads false until setIsReversed is called.
	 */
	private boolean is_reversed; 
	private String match_local_id; 


	public ChangeMatchUmpirePositionModification() {
	}
	
	public boolean getIsReversed() {
		return convertTypeToInterface(is_reversed);
	}
	
	public void setIsReversed(boolean isReversed) {
		this.is_reversed = convertInterfaceToType(isReversed);
	}
	
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}
	
	public void setMatchLocalId(String matchLocalId) {
		this.match_local_id = convertInterfaceToType(matchLocalId);
	}
	

	@Override
	public Class tikNativeInterface() {
		return IChangeMatchUmpirePositionModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::ChangeMatchUmpirePositionModification";
	}
}
