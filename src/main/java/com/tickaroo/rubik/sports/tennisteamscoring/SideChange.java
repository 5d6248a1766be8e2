/*
 * Works out which side starts on the left. It flips for game counts of 1 and 2 modulo 4, and again
 * after every six tiebreak points. The advance methods return new instances.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;

public class SideChange {

	public int games = 0;
	public int tiebreakPoints = 0;
	public TikEnums.TikModelOpponentSelect firstGameStartsLeftOpponent;

	public SideChange(TikEnums.TikModelOpponentSelect firstGameStartsLeftOpponent) {
		this.firstGameStartsLeftOpponent = firstGameStartsLeftOpponent;
	}

	private SideChange(TikEnums.TikModelOpponentSelect firstGameStartsLeftOpponent, int games, int tiebreakPoints) {
		this.firstGameStartsLeftOpponent = firstGameStartsLeftOpponent;
		this.games = games;
		this.tiebreakPoints = tiebreakPoints;
	}

	private TikEnums.TikModelOpponentSelect currentGameOpponetStartsLeft() {
		// Example: games 0 gives the first-game side, games 1 and 2 give the other side, and games
		// 3 and 4 give the first side again.
		return games % 4 == 1 || games % 4 == 2 ? Helpers.invertOpponent(firstGameStartsLeftOpponent) : firstGameStartsLeftOpponent;
	}

	public TikEnums.TikModelOpponentSelect currentOpponentStartsLeft() {
		// Example: 7 tiebreak points give 7 / 6 = 1, which is odd, so the game's starting side is
		// inverted.
		return tiebreakPoints / 6 % 2 == 0 ? currentGameOpponetStartsLeft() : Helpers.invertOpponent(currentGameOpponetStartsLeft());
	}

	/**
	 * With no games played the same instance is returned. Otherwise a new instance with zero games
	 * and zero tiebreak points starts from the current side, inverted when the game count is even.
	 */
	public SideChange advanceSet() {
		return games != 0
				? games % 2 == 0 ? new SideChange(Helpers.invertOpponent(currentOpponentStartsLeft())) : new SideChange(currentOpponentStartsLeft())
				: this;
	}

	public SideChange advanceGames(int i) {
		// Moving to a new game sets the tiebreak point count back to 0.
		return new SideChange(firstGameStartsLeftOpponent, games + i, 0);
	}

	public SideChange advanceTieBreakPoints(int i) {
		return new SideChange(firstGameStartsLeftOpponent, games, tiebreakPoints + i);
	}
}
