/*
 * Describes an invitation to a game: the invited Editor, an int confirmed_at value, a permission
 * string, an email, the game's local id and the invitation's own _id. The editor is stored as a
 * concrete Editor and handed out as IEditor through the inherited conversion helpers. The other
 * fields are converted the same way and cast back to int or String.
 */
package com.tickaroo.sync;

public class GameInvitation extends WriteModel implements IGameInvitation {

	private Editor editor;
	/**
	 * A plain int, so it holds 0 until setConfirmedAt is called, and any value is stored without
	 * checks.
	 */
	private int confirmed_at;
	private String permission;
	private String email;
	private String game_local_id;
	private String _id;
	public GameInvitation() {
	}
	public IEditor getEditor(){ return (IEditor) (convertTypeToInterface(editor)); }
	public void setEditor(IEditor editor){ this.editor = (Editor) convertInterfaceToType(editor); }
	public int getConfirmedAt(){ return (int) (convertTypeToInterface(confirmed_at)); }
	public void setConfirmedAt(int confirmed_at){ this.confirmed_at = (int) convertInterfaceToType(confirmed_at); }
	public String getPermission(){ return (String) (convertTypeToInterface(permission)); }
	public void setPermission(String permission){ this.permission = (String) convertInterfaceToType(permission); }
	public String getEmail(){ return (String) (convertTypeToInterface(email)); }
	public void setEmail(String email){ this.email = (String) convertInterfaceToType(email); }
	public String getGameLocalId(){ return (String) (convertTypeToInterface(game_local_id)); }
	public void setGameLocalId(String game_local_id){ this.game_local_id = (String) convertInterfaceToType(game_local_id); }
	public String get_id(){ return (String) (convertTypeToInterface(_id)); }
	public void set_id(String _id){ this._id = (String) convertInterfaceToType(_id); }
	public Class tikNativeInterface() { return IGameInvitation.class; }
	private String tikCPPType() { return "Tik::Model::GameInvitation"; }

}
