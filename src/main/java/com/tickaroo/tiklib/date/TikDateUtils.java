package com.tickaroo.tiklib.date;

import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time texts in the default locale and time zone. The int arguments are unix times in
 * seconds.
 */
public class TikDateUtils {

    public enum DateStyle {
        DATE_STYLE_TIME_ONLY, DATE_STYLE_SHORT, DATE_STYLE_NORMAL, DATE_STYLE_SCOREBOARD
    }

    /**
     * The time alone for TIME_ONLY, and for the other styles when date lies on the same day as
     * now; else SHORT gives a short date with time, NORMAL and SCOREBOARD a medium date with time.
     */
    public static String getTimeForStyle(Context context, Date now, Date date, DateStyle style) {
        if (style == DateStyle.DATE_STYLE_TIME_ONLY || isSameDay(now, date)) {
            return android.text.format.DateFormat.getTimeFormat(context).format(date);
        }
        int dateStyle = style == DateStyle.DATE_STYLE_SHORT ? DateFormat.SHORT : DateFormat.MEDIUM;
        return DateFormat.getDateTimeInstance(dateStyle, DateFormat.SHORT).format(date);
    }

    public static String getFullDate(int seconds) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(toDate(seconds));
    }

    public static String getFullDateTime(int seconds) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(toDate(seconds));
    }

    /**
     * Date and time joined by a comma, such as "12.03.2016, 15:30".
     */
    public static String getFullDateTimeSeparated(int seconds) {
        return getFullDate(seconds) + ", " + getShortTime(seconds);
    }

    public static String getShortTime(int seconds) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(toDate(seconds));
    }

    private static Date toDate(int seconds) {
        return new Date(seconds * 1000L);
    }

    private static boolean isSameDay(Date a, Date b) {
        Calendar first = Calendar.getInstance();
        first.setTime(a);
        Calendar second = Calendar.getInstance();
        second.setTime(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
