/*
 * Holds an owner record as four string fields: image, name, owner type and id, behind the IOwner
 * interface. Each getter passes its field through convertTypeToInterface. Each setter sends the
 * incoming value through convertInterfaceToType before storing it, so neither direction writes the
 * raw value.
 */
package com.tickaroo.sync;

public class Owner extends WriteModel implements IOwner {

	private String image;
	private String name;
	private String owner_type;
	private String _id;

	@Override
	public String getImage() {
		return convertTypeToInterface(image);
	}

	@Override
	public void setImage(String image) {
		// The cast to String assumes the conversion returns a String; any other result throws
		// ClassCastException before the field changes.
		this.image = (String) convertInterfaceToType(image);
	}

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = (String) convertInterfaceToType(name);
	}

	@Override
	public String getOwnerType() {
		return convertTypeToInterface(owner_type);
	}

	@Override
	public void setOwnerType(String ownerType) {
		this.owner_type = (String) convertInterfaceToType(ownerType);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = (String) convertInterfaceToType(_id);
	}

	@Override
	public Class tikNativeInterface() {
		return IOwner.class;
	}
	
	/**
	 * Returns a double-colon qualified name for this model, alongside the Java interface given by
	 * tikNativeInterface.
	 */
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Owner";
	}

}
