package com.tickaroo.sync;

import java.util.Map;

/**
 * Handed to the ApiDelegate with each HTTP request; the delegate answers the native request through it.
 */
public class HTTPResponsHandler {

    private final NativeCallbackHandler handler;

    HTTPResponsHandler(NativeCallbackHandler handler) {
        this.handler = handler;
    }

    /**
     * Completes the request with the response body, its headers and the HTTP status (600 for a transport failure).
     */
    public void finishRequest(byte[] data, Map<String, String> header, int responseCode) {
        handler.finishRequest(data, header, responseCode);
    }
}
