package com.tickaroo.common.http.event;

/**
 * Posted on the EventBus when the logged-in user's name changed.
 */
public class TikUsernameChangedEvent {

    private final String username;

    public TikUsernameChangedEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
