package com.tickaroo.sync;

/**
 * Marker for every object that crosses the native boundary.
 */
public interface INativeObject {
}
