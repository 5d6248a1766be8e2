/*
 * Accumulates a ninepins participant's four values t1 to t4, an ab value and carried-over sums,
 * and orders participants for a ranking. Values arrive either through the constructors or through
 * repeated add and addPreviousSum calls.
 */
package com.tickaroo.rubik.score;

import com.tickaroo.sync.scoreinfo.ISingleScore;

public class NinepinsRankedScore implements Comparable<NinepinsRankedScore> {
	public String name;
	public String id;
	public int t1 = 0;
	public int t2 = 0;
	public int t3 = 0;
	public int t4 = 0;
	public int ab = 0;
	public int previousSums = 0;

	public NinepinsRankedScore() {

	}

	public NinepinsRankedScore(String name) {
		this.name = name;
	}

	public NinepinsRankedScore(String name, int t1, int t2, int t3, int t4,
			int ab, int previousSums) {
		this.name = name;
		this.t1 = t1;
		this.t2 = t2;
		this.t3 = t3;
		this.t4 = t4;
		this.ab = ab;
		this.previousSums = previousSums;
	}

	public NinepinsRankedScore(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Needs at least five entries, which are read by position; previousSums stays 0.
	 */
	public NinepinsRankedScore(String name, ISingleScore[] singleScores) {
		this.name = name;
		this.t1 = singleScores[0].getScore();
		this.t2 = singleScores[1].getScore();
		this.t3 = singleScores[2].getScore();
		this.t4 = singleScores[3].getScore();
		this.ab = singleScores[4].getScore();
	}

	/**
	 * ab is left out of the total and is used only to break ties in compareTo.
	 */
	public int sum() {
		return t1 + t2 + t3 + t4 + previousSums;
	}

	public void add(ISingleScore[] singleScores) {
		// A null array, or one with fewer than five entries, leaves every field unchanged.
		if (singleScores != null && singleScores.length > 4) {
			t1 += singleScores[0].getScore();
			t2 += singleScores[1].getScore();
			t3 += singleScores[2].getScore();
			t4 += singleScores[3].getScore();
			ab += singleScores[4].getScore();
		}
	}

	public void addPreviousSum(int value) {
		previousSums += value;
	}

	@Override
	public int compareTo(NinepinsRankedScore rankedScore) {
		// Sorts in descending order: higher sum first, then higher ab. For example, with both sums
		// at 100, ab 5 here and ab 8 in the other gives 3, so the other ranks ahead.
		int comp = rankedScore.sum() - this.sum();
		if (comp == 0) {
			comp = rankedScore.ab - this.ab;
		}
		return comp;
	}
}
