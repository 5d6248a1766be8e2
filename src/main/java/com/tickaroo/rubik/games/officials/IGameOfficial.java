package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * A kind of official of a game; its id is the name of the stored officials position info.
 */
public interface IGameOfficial {

	String getId();

	int getOfficialsCount();

	boolean isChief();

	String getName(IRubikEnvironment environment);
}
