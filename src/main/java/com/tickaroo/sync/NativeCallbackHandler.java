/*
 * Holds a pointer to a native object and hands it one result, either a map of user infos or an
 * HTTP-style response. The finished flag turns every later finish or finishRequest call into a
 * no-op. The overload with onMainLooper posts the delivery to the configured looper, or to the
 * platform main looper when none is set.
 */
package com.tickaroo.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class NativeCallbackHandler {

    private long nativePointer = 0;
    /**
     * Shared by both delivery paths, so a handler gets at most one finish or finishRequest in
     * total.
     */
    private boolean finished = false;

    /**
     * When left null, main-looper delivery falls back to Looper.getMainLooper().
     */
    public static Looper _mainLooper = null;

    public static void setMainLooper(Looper looper) {
        _mainLooper = looper;
    }

    protected NativeCallbackHandler(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    protected void finish(Map<String, Object> userInfos) {
        if(!finished) {
            finished = true;
            nativeFinish(nativePointer, userInfos);
        }
    }

    protected void finishRequest(byte[] data, Map<String, String> header, int responseCode) {
        if(!finished) {
            finished = true;
            nativeFinishRequest(nativePointer, data, header, responseCode);
        }
    }

    protected void finish(final Map<String, Object> userInfos, boolean onMainLooper) {
        if (onMainLooper) {
            Looper looper = _mainLooper != null ? _mainLooper : Looper.getMainLooper();
            new Handler(looper).post(new Runnable() { @Override
            public void run() {
                // The finished check runs later on the looper thread, not at posting time.
                finish(userInfos);
            } });
        } else finish(userInfos); // For Non Main Looper
    }

    private native void nativeFinish(long nativePointer, Map<String, Object> userInfos);
    private native void nativeFinishRequest(long nativePointer, byte[] data, Map<String, String> header, int responseCode);



}
