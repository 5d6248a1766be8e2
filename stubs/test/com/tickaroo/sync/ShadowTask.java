// Stand-in for the native side of Task (the library tik_client_java can't be had).
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Cancelling a task drops the engine work registered under its pointer, so its listener is not called. */
@DoNotInstrument
@Implements(Task.class)
public class ShadowTask {
    @Implementation
    protected void nativeCancel(long nativePointer) {
        ShadowApi.cancel(nativePointer);
    }
}
