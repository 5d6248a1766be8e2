/*
 * Counts every added data point, whatever its value, and formats the count as a plain decimal
 * number.
 */
package com.tickaroo.rubik.statistics;

public class CounterStatisticsValue extends StatisticsValue {

	private int value = 0;
	
	@Override
	public void addData(int dataPoint) {
		value++;
	}

	@Override
	public void addData(boolean dataPoint) {
		value++;
	}

	@Override
	public String formatString() {
		return Integer.toString(value);
	}
	
}
