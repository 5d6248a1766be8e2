/*
 * Holds one statistics value per segment plus a total value, all created through the entry's value
 * factory. Each addData call feeds the point into the chosen segment's value and into the total.
 * The getters hand out those live value objects, whose formatString gives the per-segment and
 * overall results.
 */
package com.tickaroo.rubik.statistics;

public class SegmentedStatisticsEntry extends StatisticsEntry {

	private StatisticsValue[] segmentValues;
	private StatisticsValue totalValue;
	
	public SegmentedStatisticsEntry(String name, StatisticsValueFactory valueFactory, int segmentsCount) {
		super(name, valueFactory);
		segmentValues = new StatisticsValue[segmentsCount];
		for (int i = 0; i < segmentsCount; i ++) {
			segmentValues[i] = newValueInstance();
		}
		totalValue = newValueInstance();
	}

	public void addData(int dataPoint, int segment) throws ArrayIndexOutOfBoundsException {
		// The segment is updated first, so an out-of-range segment index throws before the total
		// changes.
		segmentValues[segment].addData(dataPoint);
		totalValue.addData(dataPoint);
	}

	public void addData(boolean dataPoint, int segment) throws ArrayIndexOutOfBoundsException {
		segmentValues[segment].addData(dataPoint);
		totalValue.addData(dataPoint);
	}

	public StatisticsValue getTotalValue() {
		return totalValue;
	}

	public StatisticsValue getSegmentValue(int index) throws ArrayIndexOutOfBoundsException {
		return segmentValues[index];
	}
	
	public int getSegmentCount() {
		return segmentValues.length;
	}
}
