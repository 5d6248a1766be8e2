/*
 * Concrete write model for base match options, reporting IBasicMatchOptions as its native
 * interface and giving a fixed C++-style type name.
 */
package com.tickaroo.sync.matchoptions;

import com.tickaroo.sync.WriteModel;

/**
 * Base of the options of a match.
 */
public class BasicMatchOptions extends WriteModel implements IBasicMatchOptions {

	@Override
	public Class tikNativeInterface() {
		return IBasicMatchOptions.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::MatchOptions::BasicMatchOptions";
	}
}
