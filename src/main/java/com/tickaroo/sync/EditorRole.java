/*
 * Pairs a role string with an editor_id string. Its accessors route each value through the
 * inherited conversion helpers and cast it back to String, and tikNativeInterface reports
 * IEditorRole.
 */
package com.tickaroo.sync;

public class EditorRole extends WriteModel implements IEditorRole {

	private String role;
	private String editor_id;
	public EditorRole() {
	}
	public String getRole(){ return (String) (convertTypeToInterface(role)); }
	public void setRole(String role){ this.role = (String) convertInterfaceToType(role); }
	public String getEditorId(){ return (String) (convertTypeToInterface(editor_id)); }
	public void setEditorId(String editor_id){ this.editor_id = (String) convertInterfaceToType(editor_id); }
	public Class tikNativeInterface() { return IEditorRole.class; }
	private String tikCPPType() { return "Tik::Model::EditorRole"; }

}
