/*
 * Adds two counts to a tournament phase transition: wildcard_count and advancing_per_group_count.
 * Each is stored as an int, passed through the inherited conversion helpers and cast back to int.
 */
package com.tickaroo.sync;

public class GroupPhaseTransition extends AbstractTournamentPhaseTransition implements IGroupPhaseTransition {

	private int wildcard_count;
	private int advancing_per_group_count;
	/**
	 * Neither the constructor nor the setters check anything, so zero or negative counts are
	 * stored as given.
	 */
	public GroupPhaseTransition() {
	}
	public int getWildcardCount(){ return (int) (convertTypeToInterface(wildcard_count)); }
	public void setWildcardCount(int wildcard_count){ this.wildcard_count = (int) convertInterfaceToType(wildcard_count); }
	public int getAdvancingPerGroupCount(){ return (int) (convertTypeToInterface(advancing_per_group_count)); }
	public void setAdvancingPerGroupCount(int advancing_per_group_count){ this.advancing_per_group_count = (int) convertInterfaceToType(advancing_per_group_count); }
	public Class tikNativeInterface() { return IGroupPhaseTransition.class; }
	private String tikCPPType() { return "Tik::Model::GroupPhaseTransition"; }

}
