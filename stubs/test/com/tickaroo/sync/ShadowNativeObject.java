// Stand-in for the native side of NativeObject (the library tik_client_java can't be had).
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The engine's defaults for new model objects are not known: setDefaults leaves them as constructed, but for the
 * one that rubik's tennis scoring reads and never sets: a tennis match is played over at most three sets.
 */
@DoNotInstrument
@Implements(NativeObject.class)
public class ShadowNativeObject {
    @Implementation
    protected static void nativeSetDefaults(NativeObject obj) {
        if (obj instanceof com.tickaroo.sync.matchoptions.TennisMatchOptions) ((com.tickaroo.sync.matchoptions.TennisMatchOptions) obj).setMaxSets(3);
    }
}
