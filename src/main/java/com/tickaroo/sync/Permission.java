/*
 * Links an owner and an editor to a permission string and a reference, made of a type string and
 * an id. Owner and Editor are stored as concrete classes but read and written as IOwner and
 * IEditor, with the WriteModel conversion helpers on both paths.
 */
package com.tickaroo.sync;

public class Permission extends WriteModel implements IPermission {

	private Owner owner;
	private String permission;
	private String reftype;
	private Editor editor;
	private String refid;

	@Override
	public IOwner getOwner() {
		return convertTypeToInterface(owner);
	}

	@Override
	public void setOwner(IOwner owner) {
		// The incoming IOwner is converted and then cast to Owner, so the conversion must yield an
		// Owner instance; otherwise a ClassCastException is thrown and the field keeps its old
		// value.
		this.owner = (Owner) convertInterfaceToType(owner);
	}

	@Override
	public String getPermission() {
		return convertTypeToInterface(permission);
	}

	@Override
	public void setPermission(String permission) {
		this.permission = (String) convertInterfaceToType(permission);
	}

	@Override
	public String getReftype() {
		return convertTypeToInterface(reftype);
	}

	@Override
	public void setReftype(String reftype) {
		this.reftype = (String) convertInterfaceToType(reftype);
	}

	@Override
	public IEditor getEditor() {
		return convertTypeToInterface(editor);
	}

	@Override
	public void setEditor(IEditor editor) {
		// Same rule as setOwner: the converted value must be an Editor.
		this.editor = (Editor) convertInterfaceToType(editor);
	}

	@Override
	public String getRefid() {
		return convertTypeToInterface(refid);
	}

	@Override
	public void setRefid(String refid) {
		this.refid = (String) convertInterfaceToType(refid);
	}

	@Override
	public Class tikNativeInterface() {
		return IPermission.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Permission";
	}

}
