/*
 * Each constant names a statistics value kind, and newInstance returns a new object of the
 * matching class, so every call starts from zero counts.
 */
package com.tickaroo.rubik.statistics;

public enum StatisticsValueFactory {
	CounterStatisticsValue,
	PercentageStatisticsValue;

	public StatisticsValue newInstance() {
		StatisticsValue value = null;

		switch (this) {
			case CounterStatisticsValue:
				value = new CounterStatisticsValue();
				break;
			case PercentageStatisticsValue:
				value = new PercentageStatisticsValue();
				break;
			default:
				break;
		}

		return value;
	}
}
