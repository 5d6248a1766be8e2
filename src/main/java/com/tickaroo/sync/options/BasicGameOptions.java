/*
 * Concrete base write model for game options, reporting IBasicGameOptions as its native interface
 * and a Tik::Model::Options type name.
 */
package com.tickaroo.sync.options;

import com.tickaroo.sync.WriteModel;

/**
 * Base of all game options.
 */
public class BasicGameOptions extends WriteModel implements IBasicGameOptions {

	@Override
	public Class tikNativeInterface() {
		return IBasicGameOptions.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Options::BasicGameOptions";
	}
}
