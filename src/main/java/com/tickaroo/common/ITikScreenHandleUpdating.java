package com.tickaroo.common;

/**
 * A screen presenter that starts and stops its rubik screen provider with the screen.
 */
public interface ITikScreenHandleUpdating {

    void startUpdating();

    void stopUpdating();
}
