package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * The players on the field, where the sportstype has no positions.
 */
public class FieldPlayerLineupBlock extends DefaultGameLineupBlock {

	public FieldPlayerLineupBlock() {
		super("field_player", 1, 5, 32);
	}

	@Override
	public String getName(IRubikEnvironment environment) {
		return environment.locale().general().lineupBlockFieldPlayer();
	}
}
