/*
 * Describes a priced item with a name, a price kept as text, an owner id, an inactive flag, and
 * creation and update times held as ints. All seven fields are read and written only through the
 * WriteModel conversion helpers.
 */
package com.tickaroo.sync;

public class Pricing extends WriteModel implements IPricing {

	/**
	 * Both timestamps are plain ints; nothing in this class sets them, so they stay 0 until
	 * setCreatedAt or setUpdatedAt is called.
	 */
	private int updated_at;
	private int created_at;
	private String owner_id;
	/**
	 * price is a String, so no numeric parsing, rounding or currency handling happens in this
	 * class.
	 */
	private String price;
	private boolean inactive;
	private String name;
	private String _id;

	@Override
	public int getUpdatedAt() {
		return convertTypeToInterface(updated_at);
	}

	@Override
	public void setUpdatedAt(int updatedAt) {
		this.updated_at = (int) convertInterfaceToType(updatedAt);
	}

	@Override
	public int getCreatedAt() {
		return convertTypeToInterface(created_at);
	}

	@Override
	public void setCreatedAt(int createdAt) {
		this.created_at = (int) convertInterfaceToType(createdAt);
	}

	@Override
	public String getOwnerId() {
		return convertTypeToInterface(owner_id);
	}

	@Override
	public void setOwnerId(String ownerId) {
		this.owner_id = (String) convertInterfaceToType(ownerId);
	}

	@Override
	public boolean getInactive() {
		return convertTypeToInterface(inactive);
	}

	@Override
	public void setInactive(boolean inactive) {
		this.inactive = (boolean) convertInterfaceToType(inactive);
	}

	@Override
	public String getPrice() {
		return convertTypeToInterface(price);
	}

	@Override
	public void setPrice(String price) {
		this.price = (String) convertInterfaceToType(price);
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
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = (String) convertInterfaceToType(_id);
	}

	@Override
	public Class tikNativeInterface() {
		return IPricing.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Pricing";
	}

}
