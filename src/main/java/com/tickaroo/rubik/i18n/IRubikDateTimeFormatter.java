package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IRubikDateTimeFormatter {

	enum DateTimeFormat {
		Normal, Short, TimeOnly, Scoreboard
	}

	/**
	 * @param timestamp unix time in seconds
	 */
	String formatDateTime(int timestamp, DateTimeFormat format);
}
