package com.tickaroo.common;

/**
 * A presenter whose screen keeps itself up to date while it is shown: started on resume, stopped on pause.
 */
public interface ITikScreenHandleUpdating {

    void startUpdating();

    void stopUpdating();
}
