/*
 * Adds authentication and content-negotiation headers to each outgoing OkHttp request, and logs
 * the user out when the API rejects their bearer token. The credential comes from the global HTTP
 * config. With account management on, an authenticated user's access token is sent as Bearer;
 * otherwise the configured Basic credentials are used. Only requests to the configured API
 * endpoint host or its subdomains receive Authorization and Origin, while every request gets
 * Accept and Accept-Language.
 */
package com.tickaroo.common.http.client;

import android.content.Context;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TikAuthInterceptor implements Interceptor {

	private Context context;

	public TikAuthInterceptor(Context context) {
        // Stores the application context rather than the one passed in, so the interceptor's
        // lifetime is not tied to the caller's context.
        this.context = context.getApplicationContext();
	}

	@Override public Response intercept(Chain chain) throws IOException {
		final Request originalRequest = chain.request();
        final TikHttpConfig httpConfig = Tickaroo.getHttpConfig();
        String authHeader = null;
        TikUserManager userManager = null;

        if (httpConfig.isUseAccountManager()) {
            userManager = TikUserManagerProvider.getSingleton(context);
            // Hosts starting with the media proxy prefix get Basic credentials even for a
            // logged-in user, so the bearer token is only chosen for other hosts.
            if (!userManager.isUserAuthenticated() || originalRequest.url().host().startsWith("mediaproxy.ticker.example")) {
                authHeader = "Basic " + httpConfig.getBasicAuthHeader();
            } else {
                authHeader = "Bearer " + userManager.getUser().getAccessToken();
            }
        } else {
            authHeader = "Basic " + httpConfig.getBasicAuthHeader();
        }

        Response response;
		// The header is computed for every request but attached only here, so a bearer token is
		// never sent to hosts outside the API domain.
		if (isApiHost(originalRequest.url().host())) {

            Request authorisedRequest = originalRequest.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", authHeader)
                    .addHeader("Origin", httpConfig.getOrigin())
                    .addHeader("Accept-Language", httpConfig.getApiLocaleString())
                    .build();
            response = chain.proceed(authorisedRequest);
		} else {
			Request request = originalRequest.newBuilder()
					.addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", httpConfig.getApiLocaleString())
					.build();
			response = chain.proceed(request);
		}

        // Invalidate credentials if apparently failed --> enforce logout
        if (response.code() == 401 && userManager != null && authHeader.startsWith("Bearer ") && isApiHost(originalRequest.url().host())) {
            // All four checks matter: logout happens only when this request actually carried the
            // user's token to the API host, so a 401 answering Basic auth or a foreign host leaves
            // the session alone.
            userManager.logout();
        }
		return response;
	}

	private static boolean isApiHost(String host) {
		// Matches the configured endpoint's host and its subdomains. The leading dot makes
		// "xapi.example" fail both tests for "api.example".
		String apiHost = HttpUrl.parse(Tickaroo.getHttpConfig().getEndpoint()).host();
		return host.equals(apiHost) || host.endsWith("." + apiHost);
	}
}
