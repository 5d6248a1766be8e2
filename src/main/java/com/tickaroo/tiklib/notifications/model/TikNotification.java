/*
 * An immutable pair of message and headline, both stored as given, null included; the constructor
 * checks neither.
 */
package com.tickaroo.tiklib.notifications.model;

/**
 * One stored notification: its message and headline.
 */
public class TikNotification {

    private final String message;
    private final String headline;

    public TikNotification(String message, String headline) {
        this.message = message;
        this.headline = headline;
    }

    public String getMessage() {
        return message;
    }

    public String getHeadline() {
        return headline;
    }
}
