package com.tickaroo.common.config.callback;

/**
 * The app's callback for the login screens, kept in TikLoginConfig.
 */
public interface ITikLoginCallback {
}
