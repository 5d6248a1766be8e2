package com.tickaroo.sync;

/**
 * Listener of the native *JSON calls.
 */
public interface JsonListener {
}
