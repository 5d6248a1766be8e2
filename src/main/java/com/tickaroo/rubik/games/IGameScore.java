package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * A score column of a game's board, possibly recurring once per game state.
 */
public interface IGameScore {

	enum Type {
		MainScore
	}

	String getId(int recurrence);

	String getTitle(IRubikEnvironment environment, int recurrence);

	Type getType();

	int getMinRecurrence();

	int getMaxRecurrence();

	IGameState getAssociatedGameState();

	boolean isEditable();
}
