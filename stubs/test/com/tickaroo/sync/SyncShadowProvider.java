// Part of the stand-in for the native engine tik_client_java: lets Robolectric reset it between tests.
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Each test starts a new application, as a new process would: the Api singleton and the engine's pending work
 * are dropped after every test. The shadows themselves are listed in robolectric.properties.
 */
@DoNotInstrument
public class SyncShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        ShadowApi.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
