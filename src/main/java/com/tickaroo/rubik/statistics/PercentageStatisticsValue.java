/*
 * Counts how many added points were positive (an int above zero, or true) out of all points added,
 * and formats the result as positives/count with a whole-number percentage.
 */
package com.tickaroo.rubik.statistics;

public class PercentageStatisticsValue extends StatisticsValue {

	private int positives = 0;
	private int count = 0;

	@Override
	public void addData(int dataPoint) {
		if (dataPoint > 0) {
			positives++;
		}
		count++;
	}

	@Override
	public void addData(boolean dataPoint) {
		if (dataPoint) {
			positives++;
		}
		count++;
	}

	@Override
	public String formatString() {
		int percentage = 0;
		if (count > 0) {
			// Integer division truncates, so 2 of 3 gives 200/3 = 66 and shows "2/3 (66%)"; with
			// no data the percentage stays 0.
			percentage = (positives*100)/count;
		}
		
		return Integer.toString(positives) + "/" + Integer.toString(count) + " (" + percentage + "%)";
	}

}
