package com.tickaroo.sync;

/**
 * Success answer of an api call; it carries no data.
 */
public class ApiSuccess extends WriteModel implements IApiSuccess {

	@Override
	public Class tikNativeInterface() {
		return IApiSuccess.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::ApiSuccess";
	}
}
