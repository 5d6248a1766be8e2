package com.tickaroo.rubik.util;

/**
 * A running request that can be stopped.
 */
public interface Cancellable {

    /**
     * @return whether there was something to cancel
     */
    boolean cancel();
}
