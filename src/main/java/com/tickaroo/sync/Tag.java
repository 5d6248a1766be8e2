/*
 * Wraps a single tag name, kept in one String field that both accessors route through the
 * WriteModel conversion helpers.
 */
package com.tickaroo.sync;

public class Tag extends WriteModel implements ITag {

	private String name;

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = (String) convertInterfaceToType(name);
	}

	@Override
	public Class tikNativeInterface() {
		return ITag.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Tag";
	}
}
