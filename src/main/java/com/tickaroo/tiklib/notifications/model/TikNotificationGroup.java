/*
 * Pairs a notification id with its notifications. The list is stored and returned as the same
 * reference, so changes made through getNotificationList, or by whoever passed the list in, show
 * in this group.
 */
package com.tickaroo.tiklib.notifications.model;

import java.util.List;

/**
 * The notifications stored under one notification id (-1: no group).
 */
public class TikNotificationGroup {

    private final int notificationId;
    private final List<TikNotification> notificationList;

    public TikNotificationGroup(int notificationId, List<TikNotification> notificationList) {
        this.notificationId = notificationId;
        this.notificationList = notificationList;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public List<TikNotification> getNotificationList() {
        return notificationList;
    }
}
