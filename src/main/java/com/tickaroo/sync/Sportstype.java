/*
 * Identifies a sports type by its id alone; the id is read and written through the WriteModel
 * conversion helpers and reported through tikNativeInterface as ISportstype.
 */
package com.tickaroo.sync;

public class Sportstype extends WriteModel implements ISportstype {

	private String _id;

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
		return ISportstype.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Sportstype";
	}

}
