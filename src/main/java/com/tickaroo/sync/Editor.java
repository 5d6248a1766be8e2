/*
 * Stores an editor's image, name and _id as strings, and each getter and setter routes its value
 * through the inherited convertTypeToInterface or convertInterfaceToType before casting it back to
 * String. tikNativeInterface reports IEditor, and tikCPPType gives the matching Tik::Model::Editor
 * name.
 */
package com.tickaroo.sync;

public class Editor extends WriteModel implements IEditor {

	private String image;
	private String name;
	private String _id;
	public Editor() {
	}
	public String getImage(){ return (String) (convertTypeToInterface(image)); }
	public void setImage(String image){ this.image = (String) convertInterfaceToType(image); }
	public String getName(){ return (String) (convertTypeToInterface(name)); }
	public void setName(String name){ this.name = (String) convertInterfaceToType(name); }
	public String get_id(){ return (String) (convertTypeToInterface(_id)); }
	public void set_id(String _id){ this._id = (String) convertInterfaceToType(_id); }
	public Class tikNativeInterface() { return IEditor.class; }
	private String tikCPPType() { return "Tik::Model::Editor"; }

}
