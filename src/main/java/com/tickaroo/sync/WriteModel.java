package com.tickaroo.sync;

/**
 * Base of all write model classes.
 */
public class WriteModel extends NativeObject implements IWriteModel {

	@Override
	public Class tikNativeInterface() {
		return IWriteModel.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::WriteModel";
	}
}
