package com.tickaroo.tiklib.display.enums;

/**
 * Screen orientation, with the identifier used in image proxy urls.
 */
public enum Orientation {
    PORTRAIT("portrait"), LANDSCAPE("landscape");

    private final String identifier;

    Orientation(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
