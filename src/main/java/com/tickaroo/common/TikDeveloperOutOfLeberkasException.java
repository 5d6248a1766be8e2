package com.tickaroo.common;

/**
 * Thrown where the code reaches a case it does not handle.
 */
public class TikDeveloperOutOfLeberkasException extends RuntimeException {

    public TikDeveloperOutOfLeberkasException(String message) {
        super(message);
    }
}
