package com.tickaroo.sync;

/**
 * A running native request. Cancelling it means its listener is not called anymore.
 */
public interface ITask {
    void cancel();
}
