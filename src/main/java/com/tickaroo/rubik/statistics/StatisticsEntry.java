package com.tickaroo.rubik.statistics;

/**
 * A named statistic whose values are made by its factory.
 */
public abstract class StatisticsEntry {

	protected final String name;
	private final StatisticsValueFactory valueFactory;

	public StatisticsEntry(String name, StatisticsValueFactory valueFactory) {
		this.name = name;
		this.valueFactory = valueFactory;
	}

	protected StatisticsValue newValueInstance() {
		return valueFactory.newInstance();
	}
}
