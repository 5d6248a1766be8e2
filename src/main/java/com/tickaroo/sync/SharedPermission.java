/*
 * Adds no fields to Permission and overrides tikNativeInterface to report ISharedPermission.
 */
package com.tickaroo.sync;

/**
 * A permission shared with another owner.
 */
public class SharedPermission extends Permission implements ISharedPermission {

	@Override
	public Class tikNativeInterface() {
		return ISharedPermission.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::SharedPermission";
	}
}
