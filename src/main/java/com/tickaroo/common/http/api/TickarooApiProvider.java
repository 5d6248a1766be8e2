/*
 * getSingleton builds the instance lazily while holding the class lock, so concurrent first calls
 * still create only one. Later calls return that instance, and the context they pass is not used.
 */
package com.tickaroo.common.http.api;

import android.content.Context;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.api.backend.TickarooBackend;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.http.client.TikFastJsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Holds the one {@link ITickarooApi} of the app: a {@link TickarooApi} on the Retrofit {@link TickarooBackend}
 * at the configured endpoint, over the shared {@link TikClient}.
 */
public final class TickarooApiProvider {

    private static ITickarooApi singleton;

    private TickarooApiProvider() {
    }

    public static synchronized ITickarooApi getSingleton(Context context) {
        if (singleton == null) {
            // This reads Tickaroo's HTTP config, so Tickaroo.setSingletonInstance must have run
            // before the first call, or it throws.
            String endpoint = Tickaroo.getHttpConfig().getEndpoint();
            // A trailing slash is added because Retrofit rejects a base URL whose path does not
            // end in "/". For example, an endpoint ending in "/v" becomes "/v/", and the backend's
            // relative paths resolve beneath it.
            TickarooBackend backend = new Retrofit.Builder()
                    .client(TikClient.getDefaultInstance(context.getApplicationContext()))
                    .baseUrl(endpoint.endsWith("/") ? endpoint : endpoint + "/")
                    .addConverterFactory(new TikFastJsonConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(TickarooBackend.class);
            singleton = new TickarooApi(backend);
        }
        return singleton;
    }
}
