/*
 * Looks up link-preview metadata for a URL from a remote embed service and reports the outcome to
 * a TikEmbedLoader on the main thread. checkEmbedUrl builds the request through buildEmbedRequest,
 * calls prepareLoad on the loader, then enqueues the call with OkHttp. The OkHttp callbacks run
 * off the main thread: they parse the JSON into a TikEmbedResult with Jackson. They then post
 * onEmbedLoaded or onEmbedError through the given Handler.
 */
package com.tickaroo.ui.recyclerview.utils.embed;

import android.net.Uri;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TikEmbedUrlRequestBuilder {

    /**
     * Ends with the url= parameter, so buildEmbedRequest can append the encoded target directly.
     */
    private static final String EMBED_BASE_URL = "https://media.embed-service.example/v2/YOUR_CLIENT_ID/web_embed.json?read_mode=true&url=";


    public static void checkEmbedUrl(String urlToCheck, final TikEmbedLoader waiter, OkHttpClient okClient, final Handler mainThreadHandler) {
        // Returns without doing anything for a missing loader, a missing client or an empty URL,
        // so prepareLoad is not called and no callback follows.
        if (waiter == null || okClient == null || !TikStringUtils.isNotEmpty(urlToCheck)) {
            return;
        }
        Request request = buildEmbedRequest(urlToCheck);
        // Runs on the caller's thread before enqueueing, so the loader is in its loading state
        // before any result can arrive.
        waiter.prepareLoad();
        okClient.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Without a handler the failure is not reported.
                        if (mainThreadHandler != null) {
                            mainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    waiter.onEmbedError();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (mainThreadHandler != null) {
                            if (response.isSuccessful()) {
                                // Reads and parses the whole body on the OkHttp callback thread,
                                // keeping that work off the main thread.
                                String resultString = response.body().string();
                                ObjectMapper mapper = new ObjectMapper();
                                TikEmbedResult result = null;
                                try {
                                    result = mapper.readValue(resultString, TikEmbedResult.class);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Copied to a final local so the anonymous Runnable can capture
                                // it.
                                final TikEmbedResult finalResult = result;
                                mainThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ( finalResult != null) {
                                            waiter.onEmbedLoaded(finalResult);
                                        } else {
                                            waiter.onEmbedError();
                                        }
                                    }
                                });

                            } else {
                                mainThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        waiter.onEmbedError();
                                    }
                                });

                            }
                            // Closes the body after either branch to release the connection.
                            if (response != null && response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });
    }

    private static Request buildEmbedRequest(String urlToCheck) {
        // Encodes the whole target URL, so for example a&b becomes a%26b and the target's own
        // query characters are not read as parameters of the service URL.
        String encodedPart = Uri.encode(urlToCheck);
        String realUrl = EMBED_BASE_URL + encodedPart;
        return new Request.Builder().url(realUrl).build();
    }


}
