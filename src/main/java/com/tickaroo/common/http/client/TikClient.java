package com.tickaroo.common.http.client;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the app, which authorises requests to the API and names the app.
 */
public class TikClient {

    private static OkHttpClient defaultInstance;

    public static synchronized OkHttpClient getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new OkHttpClient.Builder()
                    .addInterceptor(new TikAuthInterceptor(context))
                    .addInterceptor(new TikUserAgentInterceptor())
                    .build();
        }
        return defaultInstance;
    }
}
