package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * Ein {@link IGameScore} der die EndResult Spalte des Boards beschreibt und nicht pro GameState geändert werden kann
 */
public class SingleEditableMainScore implements IGameScore {
	/**
	 * Same id for every recurrence, since minimum and maximum recurrence are both 1.
	 */
	@Override
	public String getId(int recurrence) {
		return "main";
	}

	@Override
	public String getTitle(IRubikEnvironment environment, int recurrence) {
		return environment.locale().general().gameScoreMain();

	}

	@Override
	public Type getType() {
		return Type.MainScore;
	}

	@Override
	public int getMinRecurrence() {
		return 1;
	}

	@Override
	public int getMaxRecurrence() {
		return 1;
	}

	@Override
	public IGameState getAssociatedGameState() {
		// This score is not tied to any game state.
		return null;
	}

	@Override
	public boolean isEditable() {
		return true;
	}
}
