package com.tickaroo.tiklib.string;

/**
 * Null-safe emptiness checks for texts.
 */
public class TikStringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
