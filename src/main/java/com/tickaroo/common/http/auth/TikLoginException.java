package com.tickaroo.common.http.auth;

/**
 * A login answer could not be taken over as the logged-in user.
 */
public class TikLoginException extends Exception {

    public TikLoginException(String message) {
        super(message);
    }
}
