/*
 * Holds three boolean game defaults: show_on_tickaroo, editorial_publishing and allow_comments.
 * Each getter converts its field through the inherited convertTypeToInterface and casts it back to
 * boolean, and each setter does the reverse. The fields start as Java's false until a setter runs.
 */
package com.tickaroo.sync;

public class GameDefaults extends WriteModel implements IGameDefaults {

	private boolean show_on_tickaroo;
	private boolean editorial_publishing;
	private boolean allow_comments;
	public GameDefaults() {
	}
	public boolean getShowOnTickaroo(){ return (boolean) (convertTypeToInterface(show_on_tickaroo)); }
	public void setShowOnTickaroo(boolean show_on_tickaroo){ this.show_on_tickaroo = (boolean) convertInterfaceToType(show_on_tickaroo); }
	public boolean getEditorialPublishing(){ return (boolean) (convertTypeToInterface(editorial_publishing)); }
	public void setEditorialPublishing(boolean editorial_publishing){ this.editorial_publishing = (boolean) convertInterfaceToType(editorial_publishing); }
	public boolean getAllowComments(){ return (boolean) (convertTypeToInterface(allow_comments)); }
	public void setAllowComments(boolean allow_comments){ this.allow_comments = (boolean) convertInterfaceToType(allow_comments); }
	public Class tikNativeInterface() { return IGameDefaults.class; }
	private String tikCPPType() { return "Tik::Model::GameDefaults"; }

}
