// Stand-in for the native side of NativeCallbackHandler (the library tik_client_java can't be had).
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Finishing a handler runs the engine work registered under its pointer. */
@DoNotInstrument
@Implements(NativeCallbackHandler.class)
public class ShadowNativeCallbackHandler {
    @Implementation
    protected void nativeFinish(long nativePointer, Map<String, Object> userInfos) {
        ShadowApi.finish(nativePointer, userInfos);
    }

    @Implementation
    protected void nativeFinishRequest(long nativePointer, byte[] data, Map<String, String> header, int responseCode) {
        Map<String, Object> response = new HashMap<>();
        response.put("data", data);
        response.put("header", header);
        response.put("response_code", responseCode);
        ShadowApi.finish(nativePointer, response);
    }
}
