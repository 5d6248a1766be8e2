package com.tickaroo.sync;

/**
 * Observer registered with IApi.addObserver(listener, name, hint).
 */
public interface NotificationListener {
    void onNotification(Object object, String name, String hint);
}
