package com.tickaroo.tiklib.display.enums;

/**
 * Screen size bucket, with the identifier used in image proxy urls.
 */
public enum ScreenSize {
    SMALL("small"), NORMAL("normal"), LARGE("large"), XLARGE("xlarge");

    private final String identifier;

    ScreenSize(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
