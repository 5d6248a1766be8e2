/*
 * Runtime exception that carries a native stack trace as an array of strings, next to the usual
 * message and optional cause.
 */
package com.tickaroo.sync;

public class NativeException extends RuntimeException {
    /**
     * Exposed both as a public field and through the accessors, and may be null if the constructor
     * got null.
     */
    public String[] cxxStackTrace;

    public NativeException(String errorMessage, String[] cxxStackTrace) {
        super(errorMessage);
        this.cxxStackTrace = cxxStackTrace;
    }

    public NativeException(String errorMessage, String[] cxxStackTrace, Throwable cause){
        super(errorMessage, cause);
        this.cxxStackTrace = cxxStackTrace;
    }

    public String[] getCxxStackTrace() {
        return cxxStackTrace;
    }

    public void setCxxStackTrace(String[] cxxStackTrace) {
        this.cxxStackTrace = cxxStackTrace;
    }
}
