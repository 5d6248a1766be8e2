package com.tickaroo.common.http.event;

import com.tickaroo.common.http.auth.TikAuthenticatedUser;

/**
 * Posted on the EventBus when the server accepted a login and the user is stored.
 */
public class TikLoginSuccessfulEvent {

    private final TikAuthenticatedUser user;

    public TikLoginSuccessfulEvent(TikAuthenticatedUser user) {
        this.user = user;
    }

    public TikAuthenticatedUser getUser() {
        return user;
    }
}
