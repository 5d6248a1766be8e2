/*
 * Backs the game options modification with a BasicGameOptions field. The value is converted from
 * the interface on set and back to the interface on get.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;

/**
 * Replaces the options of the game.
 */
public class UpdateGameOptionsModification extends UserModification implements IUpdateGameOptionsModification {

	private BasicGameOptions options;

	@Override
	public IBasicGameOptions getOptions() {
		return convertTypeToInterface(options);
	}

	@Override
	public void setOptions(IBasicGameOptions options) {
		// An instance of a BasicGameOptions subclass also passes this cast and is stored under the
		// base type.
		this.options = (BasicGameOptions) convertInterfaceToType(options);
	}

	@Override
	public Class tikNativeInterface() {
		return IUpdateGameOptionsModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		// Native type name in the Tik::Model::Modification namespace, matching the class name.
		return "Tik::Model::Modification::UpdateGameOptionsModification";
	}
}
