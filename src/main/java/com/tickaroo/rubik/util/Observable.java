package com.tickaroo.rubik.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers when something changed.
 */
public class Observable {

    private final List<IObserver> observers = new ArrayList<>();

    public void addObserver(IObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(IObserver observer) {
        observers.remove(observer);
    }

    /**
     * Observers may remove themselves while being notified.
     */
    public void fire() {
        for (IObserver observer : new ArrayList<>(observers)) {
            observer.observableChanged();
        }
    }
}
