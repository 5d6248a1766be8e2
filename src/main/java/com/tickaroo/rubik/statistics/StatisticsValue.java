package com.tickaroo.rubik.statistics;

/**
 * One statistic value that data points are added to.
 */
public abstract class StatisticsValue {

	public abstract void addData(int dataPoint);

	public abstract void addData(boolean dataPoint);

	public abstract String formatString();
}
