package com.tickaroo.rubik.presenter;

/**
 * Colour of the placeholder icon shown where an image is missing.
 */
public enum ImagePlaceholderFormat {
    Gray, Green
}
