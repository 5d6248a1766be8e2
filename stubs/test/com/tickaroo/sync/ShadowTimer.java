// Stand-in for the native timers behind Timer (the library tik_client_java can't be had).
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** A one-shot timer on the main looper: it fires the Timer once after the delay (seconds) unless cancelled. */
@DoNotInstrument
@Implements(Timer.class)
public class ShadowTimer {
    private static long pointers = 1;
    private Handler handler;
    private Runnable fire;

    @Implementation
    protected void nativeCreate(final Timer me, double delay) {
        ReflectionHelpers.setField(me, "nativePointer", pointers++);
        handler = new Handler(ShadowApi.mainLooper());
        fire = new Runnable() {
            @Override
            public void run() {
                ReflectionHelpers.callInstanceMethod(me, "fire");
            }
        };
        handler.postDelayed(fire, (long) (delay * 1000));
    }

    @Implementation
    protected void nativeCancel(Timer me) {
        handler.removeCallbacks(fire);
    }

    @Implementation
    protected void nativeDelay(Timer me, double delay) {
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, (long) (delay * 1000));
    }
}
