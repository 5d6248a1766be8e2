// Test-side helper (not a stand-in): lets Robolectric drop the app's singletons between tests.
package com.tickaroo.rubik;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikClient;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;

/**
 * Each test starts a new application, as a new process would: TikRubik (and its EventBus
 * registration), the Tickaroo settings, the HTTP client and the user manager start empty again.
 */
@DoNotInstrument
public class RubikShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        TikRubik rubik = ReflectionHelpers.getStaticField(TikRubik.class, "INSTANCE");
        if (rubik != null && EventBus.getDefault().isRegistered(rubik)) {
            EventBus.getDefault().unregister(rubik);
        }
        // requests still under way answer on the main looper: let them end now, before the loopers are reset,
        // so that no answer reaches the next test's looper without its app
        OkHttpClient client = ReflectionHelpers.getStaticField(TikClient.class, "defaultInstance");
        for (int i = 0; client != null && i < 100 && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        ReflectionHelpers.setStaticField(TikRubik.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(Tickaroo.class, "singleton", null);
        ReflectionHelpers.setStaticField(TikClient.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(TikUserManagerProvider.class, "singleton", null);
        ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
        // the api is built for the endpoint of the test that first asks for it
        ReflectionHelpers.setStaticField(TickarooApiProvider.class, "singleton", null);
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
