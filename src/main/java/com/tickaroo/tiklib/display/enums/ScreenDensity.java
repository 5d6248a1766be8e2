package com.tickaroo.tiklib.display.enums;

/**
 * Screen density bucket, with the identifier used in image proxy urls.
 */
public enum ScreenDensity {
    LDPI("ldpi"), MDPI("mdpi"), HDPI("hdpi"), XHDPI("xhdpi"), XXHDPI("xxhdpi"), XXXHDPI("xxxhdpi");

    private final String identifier;

    ScreenDensity(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
