/*
 * Static string helpers shared by the name formatters in this package.
 */
package com.tickaroo.rubik.names;

public class Helpers {
    /**
     * Keeps the first items letters or digits of s in order and skips every other character, so
     * "F.C. Alpha" with 3 gives "FCA"; fewer matches give a shorter string.
     */
    static String getNameCharacters(String s, int items) {
        char[] filtered = new char[items];
        int pos = 0;
        int len = s.length();
        for (int i = 0; (i < len) && (pos < items); i += 1) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                filtered[pos] = c;
                pos += 1;
            }
        }
        return new String(filtered, 0, pos);
    }

    /**
     * True only when every character is a letter or digit, so an empty string counts as a name.
     */
    static boolean isName(String s) {
        for (int i = 0; i < s.length(); i += 1) {
            char c = s.charAt(i);
            if (!Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Strings over 10 chars become their first 9 chars plus an ellipsis, 10 chars in all.
     */
    static String shortenOrNot(String s) {
        if (s.length() > 10) {
            return s.substring(0, 9) + "\u2026";
        } else {
            return s;
        }
    }
}
