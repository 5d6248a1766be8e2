/*
 * Accumulates per-set tennis statistics for the home and away sides from a walk over calculated
 * sets, games and points. Only the point-level visit records anything. It reads the point winner
 * and the server, then updates both sides' OpponentStatistics, so each point counts as a win for
 * one side and a loss for the other. Every value is filed under the visited set's index, which
 * must fall within the setCount given to the constructor.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

public class MatchStatistics {

	private final OpponentStatistics homeStatistics;

	private final OpponentStatistics awayStatistics;

	private int setsPlayed;

	/**
	 * Both sides are sized by the same setCount, so a set index that is valid for one side is
	 * valid for the other. setsPlayed starts at that same count.
	 */
	public MatchStatistics(int setCount) {
		homeStatistics = new OpponentStatistics(setCount);
		awayStatistics = new OpponentStatistics(setCount);
		this.setsPlayed = setCount;
	}

	public OpponentStatistics getHomeStatistics() {
		return homeStatistics;
	}

	public OpponentStatistics getAwayStatistics() {
		return awayStatistics;
	}

	public void visit(CalculatedTennisMatchSet calculatedSet) {

	}

	public void visit(CalculatedTennisMatchSet calculatedSet, CalculatedTennisMatchGame calculatedGame) {

	}

	public void visit(CalculatedTennisMatchSet calculatedSet, CalculatedTennisMatchGame calculatedGame, CalculatedTennisMatchPoint calculatedPoint) {
		ITennisMatchPoint point = calculatedPoint.getPoint();
		// opponent is the side that won this point. The serve branches below compare it with the
		// serving side to decide who won each serve or return point.
		TikEnums.TikModelOpponentSelect opponent = TikEnums.TikModelOpponentSelect.fromInternalValue(point.getOpponent());

		// A null result from fromInternalValue and None are treated the same. Either one returns
		// before any serve or return data is recorded for this point.
		if(opponent == null || opponent == TikEnums.TikModelOpponentSelect.None) {
			// no point winner, nothing to count
			return;
		}

		statsSelect(opponent).addTotalPointsWon(true, calculatedSet.getIndex());
		invStatsSelect(opponent).addTotalPointsWon(false, calculatedSet.getIndex());

		// An ace is credited to the winner. A double fault is credited to the losing side through
		// invStatsSelect, because the side that wins a double-faulted point is the returner.
		if(point.getPoint().equals(TikEnums.TikModelScoreInfoTennisMatchPointType.Ace.getInternalValue())) {
			statsSelect(opponent).addAce(calculatedSet.getIndex());
		}
		else if(point.getPoint().equals(TikEnums.TikModelScoreInfoTennisMatchPointType.DoubleFault.getInternalValue())) {
			invStatsSelect(opponent).addDoubleFault(calculatedSet.getIndex());
		}

		// The serving side comes from the point's Serve state rather than from the point data.
		// returnStatistics is the entry of the other side.
		TikEnums.TikModelOpponentSelect server = calculatedPoint.getServer().getCurrentOpponent();
		OpponentStatistics serverStatistics = statsSelect(server);
		OpponentStatistics returnStatistics = invStatsSelect(server);

		// A fault counts only when the string is non-null and non-empty. Example: fault1 is set
		// and fault2 is empty. This records a missed first serve and a made second serve, then
		// records second-serve and second-return won or lost according to the point winner.
		if(hasValue(point.getFault1())) {
			// first serve fault
			serverStatistics.addFirstServe(false, calculatedSet.getIndex());

			if(hasValue(point.getFault2())) {
				// second serve also fault
				serverStatistics.addSecondServe(false, calculatedSet.getIndex());
				// returner gets point, we can skip that
			} else {
				// second serve good
				serverStatistics.addSecondServe(true, calculatedSet.getIndex());

				if(server == opponent) {
					// server gets point
					serverStatistics.addSecondServePointsWon(true, calculatedSet.getIndex());
					returnStatistics.addSecondReturnPointsWon(false, calculatedSet.getIndex());
				}
				else {
					serverStatistics.addSecondServePointsWon(false, calculatedSet.getIndex());
					returnStatistics.addSecondReturnPointsWon(true, calculatedSet.getIndex());
				}
			}
		}
		else {
			// first serve good
			serverStatistics.addFirstServe(true, calculatedSet.getIndex());

			if(server == opponent) {
				// server gets point
				serverStatistics.addFirstServePointsWon(true, calculatedSet.getIndex());
				returnStatistics.addFirstReturnPointsWon(false, calculatedSet.getIndex());
			}
			else {
				serverStatistics.addFirstServePointsWon(false, calculatedSet.getIndex());
				returnStatistics.addFirstReturnPointsWon(true, calculatedSet.getIndex());
			}
		}
	}

	private boolean hasValue(String value) {
		// Null and empty strings are both treated as no value.
		return value != null && !value.equals("");
	}

	private OpponentStatistics statsSelect(TikEnums.TikModelOpponentSelect opponent) {
		return Helpers.opponentSelect(opponent, homeStatistics, awayStatistics);
	}

	private OpponentStatistics invStatsSelect(TikEnums.TikModelOpponentSelect opponent) {
		return Helpers.opponentSelect(Helpers.invertOpponent(opponent), homeStatistics, awayStatistics);
	}

	public int getSetsPlayed() {
		return setsPlayed;
	}
}
