/*
 * Registered with Observable.addObserver; observableChanged runs each time fire is called.
 */
package com.tickaroo.rubik.util;

public interface IObserver {

    void observableChanged();
}
