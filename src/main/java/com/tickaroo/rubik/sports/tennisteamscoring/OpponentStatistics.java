/*
 * Holds one side's nine tennis statistics, each a SegmentedStatisticsEntry split into setCount
 * segments so values are kept per set. Aces and double faults use counter values, and the other
 * seven use percentage values that receive a true or false outcome for each event. Each add method
 * forwards one outcome and a set index to a single entry. toArray exposes the entries in a fixed
 * order.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.statistics.SegmentedStatisticsEntry;
import com.tickaroo.rubik.statistics.StatisticsValueFactory;

public class OpponentStatistics {

	private final SegmentedStatisticsEntry aces;
	private final SegmentedStatisticsEntry doubleFaults;
	private final SegmentedStatisticsEntry firstServePct;
	private final SegmentedStatisticsEntry secondServerPct;
	private final SegmentedStatisticsEntry firstServePointsWon;
	private final SegmentedStatisticsEntry secondServePointsWon;
	private final SegmentedStatisticsEntry firstReturnPointsWon;
	private final SegmentedStatisticsEntry secondReturnPointsWon;
	private final SegmentedStatisticsEntry totalPointsWon;

	/**
	 * Each entry gets a text label, a value factory that chooses counter or percentage behaviour,
	 * and the same setCount. Every set index later passed to an add method must be within that
	 * count.
	 */
	public OpponentStatistics(int setCount) {
		aces = new SegmentedStatisticsEntry("Aces", StatisticsValueFactory.CounterStatisticsValue, setCount);
		doubleFaults = new SegmentedStatisticsEntry("Double Faults", StatisticsValueFactory.CounterStatisticsValue, setCount);
		firstServePct = new SegmentedStatisticsEntry("1st Serve %", StatisticsValueFactory.PercentageStatisticsValue, setCount);
		secondServerPct = new SegmentedStatisticsEntry("2nd Serve %", StatisticsValueFactory.PercentageStatisticsValue, setCount);
		firstServePointsWon = new SegmentedStatisticsEntry("1st Serve Pts Won", StatisticsValueFactory.PercentageStatisticsValue, setCount);
		secondServePointsWon = new SegmentedStatisticsEntry("2nd Serve Pts Won", StatisticsValueFactory.PercentageStatisticsValue, setCount);
		firstReturnPointsWon = new SegmentedStatisticsEntry("1st Return Pts Won", StatisticsValueFactory.PercentageStatisticsValue, setCount);
		secondReturnPointsWon = new SegmentedStatisticsEntry("2nd Return Pts Won", StatisticsValueFactory.PercentageStatisticsValue, setCount);
		totalPointsWon = new SegmentedStatisticsEntry("Total Pts Won", StatisticsValueFactory.PercentageStatisticsValue, setCount);
	}

	/**
	 * Each call builds a new array, but the array holds the same entry objects, so reading it
	 * shows data from later add calls. The order is fixed here: aces, double faults, serve
	 * percentages, serve points, return points, then total.
	 */
	public SegmentedStatisticsEntry[] toArray() {
		return new SegmentedStatisticsEntry[] {
			aces,
			doubleFaults,
			firstServePct,
			secondServerPct,
			firstServePointsWon,
			secondServePointsWon,
			firstReturnPointsWon,
			secondReturnPointsWon,
			totalPointsWon
		};
	}

	/**
	 * Counter entries are only ever fed true, so each call records one occurrence in the given
	 * set.
	 */
	public void addAce(int setIndex) {
		aces.addData(true, setIndex);
	}

	public void addDoubleFault(int setIndex) {
		doubleFaults.addData(true, setIndex);
	}

	/**
	 * good is false for a faulted serve, so this entry receives both made and missed first serves
	 * for that set.
	 */
	public void addFirstServe(boolean good, int setIndex) {
		firstServePct.addData(good, setIndex);
	}

	public void addSecondServe(boolean good, int setIndex) {
		secondServerPct.addData(good, setIndex);
	}

	public void addFirstServePointsWon(boolean won, int setIndex) {
		firstServePointsWon.addData(won, setIndex);
	}

	public void addSecondServePointsWon(boolean won, int setIndex) {
		secondServePointsWon.addData(won, setIndex);
	}

	public void addFirstReturnPointsWon(boolean won, int setIndex) {
		firstReturnPointsWon.addData(won, setIndex);
	}

	public void addSecondReturnPointsWon(boolean won, int setIndex) {
		secondReturnPointsWon.addData(won, setIndex);
	}

	public void addTotalPointsWon(boolean won, int setIndex) {
		totalPointsWon.addData(won, setIndex);
	}
}
