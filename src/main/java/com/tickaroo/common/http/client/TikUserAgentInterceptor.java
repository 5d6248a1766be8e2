/*
 * Sets the User-Agent header from Tickaroo's HTTP config on each outgoing request, replacing any
 * earlier value. It reads the config per request, so it throws without an instance.
 */
package com.tickaroo.common.http.client;

import com.tickaroo.common.config.Tickaroo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's user agent with every request.
 */
public class TikUserAgentInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", Tickaroo.getHttpConfig().getUserAgent())
                .build());
    }
}
