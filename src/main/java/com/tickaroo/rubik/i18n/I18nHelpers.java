/*
 * Static helpers that turn numbers into display text: localized month names through the
 * environment's locale, month-year labels, match clock strings in several styles, and subscript
 * digits. None of the helpers keep state. Only translateMonth and monthYear need an environment,
 * and monthYear builds on translateMonth.
 */
package com.tickaroo.rubik.i18n;

import com.tickaroo.rubik.IRubikEnvironment;

import java.util.Calendar;

public class I18nHelpers {

    /**
     * Unicode subscript parentheses, from the same block as the digits that intToSubscriptString
     * emits.
     */
    public static final String SUBSCRIPT_LEFT_PARENTHESIS = "\u208d";
    public static final String SUBSCRIPT_RIGHT_PARENTHESIS = "\u208e";


   public static String translateMonth(IRubikEnvironment environment, int month) {

        // Month uses Calendar's zero-based constants, where JANUARY is 0, so 0 to 11 map to names
        // and any other value returns null.
        switch (month) {

            case Calendar.JANUARY:
                return environment.locale().general().monthJanuary();
            case Calendar.FEBRUARY:
                return environment.locale().general().monthFebruary();
            case Calendar.MARCH:
                return environment.locale().general().monthMarch();
            case Calendar.APRIL:
                return environment.locale().general().monthApril();
            case Calendar.MAY:
                return environment.locale().general().monthMay();
            case Calendar.JUNE:
                return environment.locale().general().monthJune();
            case Calendar.JULY:
                return environment.locale().general().monthJuly();
            case Calendar.AUGUST:
                return environment.locale().general().monthAugust();
            case Calendar.SEPTEMBER:
                return environment.locale().general().monthSeptember();
            case Calendar.OCTOBER:
                return environment.locale().general().monthOctober();
            case Calendar.NOVEMBER:
                return environment.locale().general().monthNovember();
            case Calendar.DECEMBER:
                return environment.locale().general().monthDecember();

            default:
                return null;

        }

    }


   public static String monthYear(IRubikEnvironment environment, int month, int jsYear) {
        // jsYear counts years since 1900, so month 2 and jsYear 5 give the March name plus "
        // 1905". If the month is out of range, the null name becomes the text "null".
        return translateMonth(environment, month) + ' ' + (jsYear + 1900);
    }

    public static String formatGameTimeMinutesAndSeconds(int seconds) {
        // Splits total seconds into whole minutes and leftover seconds, and pads only the seconds
        // to two digits. For example, 125 gives "2:05" and 600 gives "10:00".
        String minutesStr = Integer.toString(seconds / 60);
        String seconStr = Integer.toString(seconds % 60);
        return (seconStr.length() == 1) ? minutesStr + ":0" + seconStr : minutesStr + ":" + seconStr;
    }

    public static String formatGameTimeMinutes(int regulationTime, int sec) {
        // Zero is treated as one second so that a zero clock still shows minute 1. Seconds are
        // then rounded up to whole minutes, so 61 becomes 2.
        if (sec == 0) sec = 1;
        int min = sec / 60;
        if (sec % 60 != 0) min++;

        int regulationMin = regulationTime / 60;

        // Minutes beyond regulation are appended after "'+". For example, with regulationTime
        // 5400, sec 5530 gives min 93 and regulationMin 90, so "90'+3", while sec 5400 gives
        // exactly "90'".
        return (min > regulationMin) ? Integer.toString(regulationMin) + ("'+") + Integer.toString(min - regulationMin) : Integer
                .toString(min) + "'";
    }

    /**
     * Appends the minute, rounded up, to the short name of the period; a zero minute returns the short name alone.
     */
    public static String formatGameTimeMinutesDown(String periodShort, int down) {
        // For example, 90 seconds rounds up to 2 and gives the short name, an en dash and "2",
        // while 0 to 59 seconds all round to 1 unless the value is exactly 0.
        int min = down / 60;
        if (down % 60 != 0)
            min++;

        return (min != 0) ? periodShort + "\u2013" + Integer.toString(min) : periodShort;
    }

    //7 --> \u2087
    public static String intToSubscriptString(int number) {
        // Swaps each ASCII digit for its subscript counterpart and leaves any other character,
        // such as the minus of a negative number, unchanged. For example, -12 gives '-' followed
        // by subscript one and two.
        String numberStr = Integer.toString(number);
        char[] chars = numberStr.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (chars[i]) {
                case '0':
                    chars[i] = '\u2080';
                    break;
                case '1':
                    chars[i] = '\u2081';
                    break;
                case '2':
                    chars[i] = '\u2082';
                    break;
                case '3':
                    chars[i] = '\u2083';
                    break;
                case '4':
                    chars[i] = '\u2084';
                    break;
                case '5':
                    chars[i] = '\u2085';
                    break;
                case '6':
                    chars[i] = '\u2086';
                    break;
                case '7':
                    chars[i] = '\u2087';
                    break;
                case '8':
                    chars[i] = '\u2088';
                    break;
                case '9':
                    chars[i] = '\u2089';
                    break;
                default:
            }
        }

        return new String(chars);
    }
}
