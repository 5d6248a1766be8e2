/*
 * Bench block with id "bench": one per team, one slot shown from the start, at most 32 players,
 * named from the general locale strings.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * The substitutes.
 */
public class BenchGameLineupBlock extends DefaultGameLineupBlock {

	public BenchGameLineupBlock() {
		super("bench", 1, 1, 32);
	}

	@Override
	public String getName(IRubikEnvironment environment) {
		return environment.locale().general().lineupBlockBench();
	}
}
