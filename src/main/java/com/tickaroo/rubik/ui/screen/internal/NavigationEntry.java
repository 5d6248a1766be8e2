package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.i18n.I18nHelpers;
import com.tickaroo.rubik.presenter.SortBuilder;

import java.util.Date;

/**
 * Minimal quantity to express dates for navigation.
 * A navigation entry can express a year or a month and year.
 */
class NavigationEntry {
	/**
	 * A month of -1 marks a year-only entry. The year is years since 1900 and the month is
	 * 0-based, following java.util.Date.
	 */
	private final int month, year;
	
	/**
	 * Create a navigation entry from a time stamp in seconds.
	 */
	public NavigationEntry(int startDate){
		this(startDate, false);
	}
	
	/**
	 * Create a navigation entry from a time stamp in seconds; the flag
	 * selects between a month entry and a whole-year entry.
	 */
	public NavigationEntry(int startDate, boolean monthly){
		// Widened to long before multiplying: 1,500,000,000 s times 1000 overflows int.
		Date minDate = new Date(startDate * 1000L);
		if (monthly){
			month = minDate.getMonth();
		} else {
			month = -1;
		}
		year = minDate.getYear();
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationEntry that = (NavigationEntry) o;

        if (month != that.month) return false;
        if (year != that.year) return false;
        return true;
	}
	
	@Override
	public int hashCode() {
		// Year-only entries hash as 31 * -1 + year; the same value goes into the row id "nav" +
		// hashCode().
		int result = month;
        return 31 * result + year;
	}
	
	/**
	 * Make a sub link row from this {@link NavigationEntry}.
	 * 
	 * @param environment Environment to create the new sub link row.
	 * @return The new {@link ISubLinkRow}
	 */
	public ISubLinkRow toLinkRow(IRubikEnvironment environment){
		ISubLinkRow linkRow = null;
		
		// Yearly
		if (month == -1){
			linkRow = environment.getApiFactory().createSubLinkRow();
			linkRow.set_id("nav" + hashCode()); 
			linkRow.set_sort(SortBuilder.createSort(0, 0, 0, getStartDate()));
			linkRow.set_group("navigation");
			// Adds 1900 to get the calendar year, e.g. 124 becomes "2024".
			linkRow.setTitle(year + 1900 + "");			
		}
		
		// Monthly
		else {
			linkRow = environment.getApiFactory().createSubLinkRow();
			linkRow.set_id("nav" + hashCode());
			linkRow.set_sort(SortBuilder.createSort(0, 0, 0, getStartDate()));
			linkRow.set_group("navigation");
			
			linkRow.setTitle(I18nHelpers.monthYear(environment, month, year));
		}
			
		return linkRow;
	}
	
	public String toTitle(IRubikEnvironment env){
		String title = null;
		if (month == -1){
			title = year + 1900 + "";
		} else {
			title = I18nHelpers.monthYear(env, month, year);
		}
		return title;
	}
	
	
	public int getStartDate(){
		Date startDate = null;
		if (month == -1){
			// Built in the local time zone. The cast back to int seconds fits until January 2038.
			startDate = new Date(year, 0, 1);
		} else {
			startDate = new Date(year, month, 1);
		}
		return (int) (startDate.getTime() / 1000);
	}
	
	public int getEndDate(){
		Date endDate = null;
		if (month == -1){
			endDate = new Date(year + 1, 0, 1);
		} else {
			// For December, month 12 rolls over to 1 January of the next year.
			endDate = new Date(year, month + 1, 1);
		}
		return (int) (endDate.getTime() / 1000);
	}
	
	/**
	 * Creates a new headline row, which can be used for
	 * a navigation dialog. 
	 */
	public static ISectionHeadlineRow makeNavigationHeadline(IRubikEnvironment environment){
		ISectionHeadlineRow sectionHeadlineRow = environment.getApiFactory().createSectionHeadlineRow();
		sectionHeadlineRow.set_id("head_nav");
		sectionHeadlineRow.set_group("navigation");
		// The last component is -1, where entries use their start date, so the headline sorts at
		// one end of the "navigation" group.
		sectionHeadlineRow.set_sort(SortBuilder.createSort(0, 0, 0, -1));
		sectionHeadlineRow.setTitle(environment.locale().general().homeScreenNavigationHeadline());
		return sectionHeadlineRow;
	}
}
