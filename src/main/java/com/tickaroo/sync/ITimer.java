package com.tickaroo.sync;

/**
 * A one-shot timer created by IApi.createTimer.
 */
public interface ITimer {
    void cancel();

    void delay(double delay);
}
