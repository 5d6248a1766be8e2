/*
 * Records the removal of a player from an individual match's score info as a UserModification. The
 * player is located by match local id, home side flag, position id and player index.
 */
package com.tickaroo.sync.modification;

public class DeleteGameScoreInfoIndividualMatchPlayerModification extends UserModification implements IDeleteGameScoreInfoIndividualMatchPlayerModification {
 
	/**
	 * An int that reads 0 before setPlayerIndex runs, so an unset instance cannot be told apart
	 * from one set to index 0.
	 */
	private int player_index; 
	private String position_id; 
	/**
	 * Defaults to false, so an instance whose side was never set reads as not home.
	 */
	private boolean is_home; 
	private String match_local_id; 


	public DeleteGameScoreInfoIndividualMatchPlayerModification() {
	}
	
	public int getPlayerIndex() {
		return convertTypeToInterface(player_index);
	}
	
	public void setPlayerIndex(int playerIndex) {
		this.player_index = convertInterfaceToType(playerIndex);
	}
	
	public String getPositionId() {
		return convertTypeToInterface(position_id);
	}
	
	public void setPositionId(String positionId) {
		this.position_id = convertInterfaceToType(positionId);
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
		return IDeleteGameScoreInfoIndividualMatchPlayerModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteGameScoreInfoIndividualMatchPlayerModification";
	}
}
