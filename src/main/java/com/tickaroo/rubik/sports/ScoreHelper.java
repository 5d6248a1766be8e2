/*
 * Adds one point to the side named by the selection; None or any other value leaves the score
 * unchanged.
 */
package com.tickaroo.rubik.sports;

import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.scoreinfo.IScore;

public class ScoreHelper {

	public static void applyToScore(TikModelOpponentSelect opponentSelect,
			IScore score) {
		switch (opponentSelect) {
		case Home:
			score.setHomeScore(score.getHomeScore() + 1);
			break;
		case Away:
			score.setAwayScore(score.getAwayScore() + 1);
			break;
		default:
			return;
		}
	}

}
