/*
 * Tracks which side serves and which player on that side serves, as an immutable value that each
 * advance call replaces. The serving side alternates on the parity of currentAdvance. The player
 * index combines the current set's first-server index with the points played since that set was
 * attached. The public constructor leaves set null, so advance(games, set) must run before
 * getCurrentPlayerIndex or needsPlayerIndexSelection.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

/**
 * Helper class to get the current server from the calculated match
 */
public class Serve {

	private final int playerCount;

	private final TikEnums.TikModelOpponentSelect initialOpponent;

	private final ITennisMatchSet set;
	private final int turn;
	private final int currentAdvance;

	public Serve(int playerCount, TikEnums.TikModelOpponentSelect initialOpponent) {
		this(playerCount, initialOpponent, null, 0, 0);
	}

	private Serve(int playerCount, TikEnums.TikModelOpponentSelect initialOpponent, ITennisMatchSet set, int currentAdvance, int points) {
		this.playerCount = playerCount;
		this.initialOpponent = initialOpponent;
		this.set = set;
		this.turn = points;
		this.currentAdvance = currentAdvance;
	}

	public TikEnums.TikModelOpponentSelect getCurrentOpponent() {
		return currentAdvance % 2 == 0 ? initialOpponent : Helpers.invertOpponent(initialOpponent);
	}

	/**
	 * turn / 2 moves to the next player every two points. Example: Home serving, home first index
	 * 1, turn 5 and playerCount 2 give (1 + 2) % 2 = 1.
	 */
	public int getCurrentPlayerIndex() {
		return getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home
			? (set.getHomeFirstServePlayerIndex() + (turn / 2)) % playerCount
			: (set.getAwayFirstServePlayerIndex() + (turn / 2)) % playerCount;
	}

	/**
	 * Attaching a new set resets turn to 0 but keeps the accumulated advance, so the serving side
	 * carries across sets.
	 */
	public Serve advance(int games, ITennisMatchSet set) {
		return new Serve(playerCount, initialOpponent, set, currentAdvance + games, 0);
	}

	public Serve advance(int points) {
		return new Serve(playerCount, initialOpponent, set, currentAdvance + points, turn + points);
	}

	/**
	 * Returns the serving side only when it has more than one player and its first-server index
	 * for this set is not yet selected. Otherwise it returns None.
	 */
	public TikEnums.TikModelOpponentSelect needsPlayerIndexSelection() {
		return playerCount > 1
			? getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home && !set.getHomeFirstServePlayerIndexSelected() ? TikEnums.TikModelOpponentSelect.Home :
			getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Away && !set.getAwayFirstServePlayerIndexSelected() ? TikEnums.TikModelOpponentSelect.Away : TikEnums.TikModelOpponentSelect.None
			: TikEnums.TikModelOpponentSelect.None;
	}

	public int getPlayerCount() {
		return playerCount;
	}
}
