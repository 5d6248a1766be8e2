package com.tickaroo.rubik.i18n;

import java.text.DateFormat;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Locale of the engine for one language ("de", "en", ...). Countries are keyed by their ISO
 * 3166 code as locations store it ("DE", "US") and named in this language; only the United States
 * have states, keyed by their postal code.
 */
public class DefaultRubikLocale implements IRubikLocale {

	private static final String[] US_STATES = { "AL", "Alabama", "AK", "Alaska", "AZ", "Arizona", "AR", "Arkansas",
			"CA", "California", "CO", "Colorado", "CT", "Connecticut", "DE", "Delaware", "DC", "District of Columbia",
			"FL", "Florida", "GA", "Georgia", "HI", "Hawaii", "ID", "Idaho", "IL", "Illinois", "IN", "Indiana", "IA",
			"Iowa", "KS", "Kansas", "KY", "Kentucky", "LA", "Louisiana", "ME", "Maine", "MD", "Maryland", "MA",
			"Massachusetts", "MI", "Michigan", "MN", "Minnesota", "MS", "Mississippi", "MO", "Missouri", "MT",
			"Montana", "NE", "Nebraska", "NV", "Nevada", "NH", "New Hampshire", "NJ", "New Jersey", "NM",
			"New Mexico", "NY", "New York", "NC", "North Carolina", "ND", "North Dakota", "OH", "Ohio", "OK",
			"Oklahoma", "OR", "Oregon", "PA", "Pennsylvania", "RI", "Rhode Island", "SC", "South Carolina", "SD",
			"South Dakota", "TN", "Tennessee", "TX", "Texas", "UT", "Utah", "VT", "Vermont", "VA", "Virginia", "WA",
			"Washington", "WV", "West Virginia", "WI", "Wisconsin", "WY", "Wyoming" };

	private final String language;
	private final Locale locale;
	private final GeneralI18n general;

	public DefaultRubikLocale(String language) {
		this.language = language;
		this.locale = new Locale(language);
		this.general = new GeneralI18nFactory().create("general", language);
	}

	@Override
	public String getLocale() {
		return language;
	}

	@Override
	public GeneralI18n general() {
		return general;
	}

	/**
	 * An unknown code is returned as given.
	 */
	@Override
	public String getCountryTranslated(String countryCode) {
		if (countryCode == null) {
			return null;
		}
		String name = new Locale("", countryCode.toUpperCase()).getDisplayCountry(locale);
		return name.isEmpty() ? countryCode : name;
	}

	/**
	 * All countries, ordered by their name in this language.
	 */
	@Override
	public LinkedHashMap<String, String> getCountries() {
		List<String> codes = new ArrayList<>();
		Collections.addAll(codes, Locale.getISOCountries());
		final Collator collator = Collator.getInstance(locale);
		Collections.sort(codes, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				return collator.compare(getCountryTranslated(a), getCountryTranslated(b));
			}
		});
		LinkedHashMap<String, String> countries = new LinkedHashMap<>();
		for (String code : codes) {
			countries.put(code, getCountryTranslated(code));
		}
		return countries;
	}

	/**
	 * Empty for a country without states.
	 */
	@Override
	public LinkedHashMap<String, String> getCountryStates(String countryCode) {
		LinkedHashMap<String, String> states = new LinkedHashMap<>();
		if ("US".equalsIgnoreCase(countryCode) || "USA".equalsIgnoreCase(countryCode)) {
			for (int i = 0; i < US_STATES.length; i += 2) {
				states.put(US_STATES[i], US_STATES[i + 1]);
			}
		}
		return states;
	}

	/**
	 * Formats in this language and the default time zone: the time alone, a short date with time,
	 * or a medium date with time (Normal and Scoreboard).
	 */
	@Override
	public String formatDateTime(int timestamp, DateTimeFormat format) {
		Date date = new Date(timestamp * 1000L);
		switch (format) {
			case TimeOnly:
				return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
			case Short:
				return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date);
			default:
				return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date);
		}
	}
}
