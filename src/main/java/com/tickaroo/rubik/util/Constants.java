package com.tickaroo.rubik.util;

import java.util.regex.Pattern;

public class Constants {

    private static final String Url = "(?:https?://|www\\.)[\\w-]+(?:\\.[\\w-]+)+(?::\\d+)?(?:/[^\\s<>\"]*)?";

    /**
     * Web URLs inside a text, with or without scheme ("www." then required).
     */
    public static final Pattern UrlRegex = Pattern.compile(Url, Pattern.CASE_INSENSITIVE);

    /**
     * One URL, scheme optional: "example.com/a" matches as a whole.
     */
    public static final Pattern SingleUrlRegex = Pattern.compile("(?:https?://)?[\\w-]+(?:\\.[\\w-]+)+(?::\\d+)?(?:/\\S*)?", Pattern.CASE_INSENSITIVE);

    /**
     * An Opta widget embed code: an opta element with its attributes.
     */
    public static final Pattern OptaWidgetRegex = Pattern.compile("<opta\\s[^>]*>(?:\\s*</opta>)?", Pattern.CASE_INSENSITIVE);
}
