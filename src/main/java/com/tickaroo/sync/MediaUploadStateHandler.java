/*
 * Wraps a media upload state in a one-entry map and hands it to the stored NativeCallbackHandler,
 * or hands over null when there is no state.
 */
package com.tickaroo.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler that passes a media upload state back through the native callback handler.
 */
public class MediaUploadStateHandler
{
    private NativeCallbackHandler nativeHandler;

    /**
     * Kept private so the class cannot be built from outside without a callback handler.
     */
    @SuppressWarnings("unused")
    private MediaUploadStateHandler()
    {

    }

    protected MediaUploadStateHandler(NativeCallbackHandler handler)
    {
        nativeHandler = handler;
    }

    public void finish(MediaUploadState state)
    {
        if (state != null)
        {
            // The receiver gets a map keyed "state" even for this single value. A null state sends
            // null rather than an empty map, so the callback must accept both.
            Map<String, Object> infos = new HashMap<>();
            infos.put("state", state);
            nativeHandler.finish(infos);
        }
        else
        {
            nativeHandler.finish(null);
        }
    }
}
