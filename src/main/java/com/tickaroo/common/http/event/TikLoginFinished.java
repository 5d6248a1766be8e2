package com.tickaroo.common.http.event;

import com.tickaroo.common.http.auth.TikAuthenticatedUser;

/**
 * Posted on the EventBus when a login (user set) or a logout (user null) is done. The callback,
 * if any, closes the login screen once the engine has the user.
 */
public class TikLoginFinished {

    public interface ITikLoginFinishedCallback {
        void finishActivity();
    }

    private final TikAuthenticatedUser user;
    private ITikLoginFinishedCallback callback;

    public TikLoginFinished(TikAuthenticatedUser user, ITikLoginFinishedCallback callback) {
        this.user = user;
        this.callback = callback;
    }

    public TikAuthenticatedUser getUser() {
        return user;
    }

    public ITikLoginFinishedCallback getCallback() {
        return callback;
    }

    public void setCallback(ITikLoginFinishedCallback callback) {
        this.callback = callback;
    }
}
