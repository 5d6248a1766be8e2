package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * A part of a team's lineup (keeper, defense, bench, ...); its id is the name of the stored
 * position info.
 */
public interface IGameLineupBlock {

	String getId();

	String getName(IRubikEnvironment environment);

	/**
	 * Player slots shown from the start.
	 */
	int getMinPlayers();

	int getMaxPlayers();
}
