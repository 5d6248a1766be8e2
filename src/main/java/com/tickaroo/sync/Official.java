/*
 * Implements IOfficial by keeping the name in a private field and passing it through the inherited
 * conversion helpers on each set and get.
 */
package com.tickaroo.sync;

/**
 * An official (referee, umpire) listed under an officials position.
 */
public class Official extends WriteModel implements IOfficial {

	private String name;

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = convertInterfaceToType(name);
	}

	/**
	 * Reports IOfficial as the interface that this class stands for.
	 */
	@Override
	public Class tikNativeInterface() {
		return IOfficial.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Official";
	}
}
