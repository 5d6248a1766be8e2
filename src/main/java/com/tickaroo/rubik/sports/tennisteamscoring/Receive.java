/*
 * Immutable tracker of the current player on the receiving side, rotating through playerCount
 * players as points advance; each advance returns a new instance.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.sync.TikEnums;

public class Receive {

	private final int playerCount;
	private final TikEnums.TikModelOpponentSelect opponent;
	private final int firstPlayerIndex;
	private final int pointIndex;

	public Receive(int playerCount, TikEnums.TikModelOpponentSelect opponent, int firstPlayerIndex) {
		this(playerCount, opponent, firstPlayerIndex, 0);
	}

	private Receive(int playerCount, TikEnums.TikModelOpponentSelect opponent, int firstPlayerIndex, int pointIndex) {
		this.playerCount = playerCount;
		this.opponent = opponent;
		this.firstPlayerIndex = firstPlayerIndex;
		this.pointIndex = pointIndex;
	}

	public TikEnums.TikModelOpponentSelect getCurrentOpponent() {
		return opponent;
	}

	public int getCurrentPlayerIndex() {
		// Example: playerCount 3 and firstPlayerIndex 2, after advancePoints(2), gives (2 + 2) % 3
		// = 1. A playerCount of zero makes the modulo throw ArithmeticException.
		return (firstPlayerIndex + pointIndex) % playerCount;
	}

	public Receive advancePoints(int count) {
		return new Receive(playerCount, opponent, firstPlayerIndex, pointIndex + count);
	}

	/**
	 * Only the point offset is reset, so each game starts again from firstPlayerIndex.
	 */
	public Receive advanceGame() {
		return new Receive(playerCount, opponent, firstPlayerIndex, 0);
	}
}
