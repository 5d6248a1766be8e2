/*
 * Locale contract that adds translated general strings, country names and per-country state lists,
 * looked up by alpha-3 code, to date-time formatting.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsType;

import java.util.LinkedHashMap;

@JsType
public interface IRubikLocale extends IRubikDateTimeFormatter {

	String getLocale();

	String getCountryTranslated(String alpha3CountryCode);

	GeneralI18n general();

	LinkedHashMap<String, String> getCountries();

	LinkedHashMap<String, String> getCountryStates(String alpha3CountryCode);

}
