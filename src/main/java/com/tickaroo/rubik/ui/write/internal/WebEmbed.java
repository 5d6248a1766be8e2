package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IWebEmbedRequest;

class WebEmbed implements HttpResponseCallback<IApiObject> {

    /**
     * In makeRequest this is followed by the output of an empty ParamsBuilder.
     */
    private static final String embedRequestQueryUrl = "https://media.example/v2/dev/web_embed_request.json?";

    private IWebEmbedRequest webEmbedRequest;
    private WebEmbedState state;
    private WebEmbedUpdateListener listener;
    /**
     * Handle of the request in flight, or null when none is pending, so cancel is only called on a
     * live request.
     */
    private Cancellable request = null;
    /**
     * Null until a 200 response arrives, and reset whenever the URL is replaced.
     */
    private IOEmbed oembed;
    private final IRubikEnvironment environment;

    interface WebEmbedUpdateListener {
        void webEmbedUpdated(WebEmbed webEmbed);
    }


    public WebEmbed(IRubikEnvironment environment, IWebEmbedRequest webEmbedRequest, WebEmbedState state, WebEmbedUpdateListener listener) {
        this.environment = environment;
        this.webEmbedRequest = webEmbedRequest;
        this.state = state;
        this.listener = listener;
        // The request goes out at once, so the listener may be called later from
        // onRequestComplete.
        makeRequest();
    }

    /**
     * Replaces the URL and restarts the lookup. The state returns to AutomaticPending without
     * notifying, any pending request is cancelled, and the previous oEmbed is dropped so callers
     * get the URL default until a new reply arrives.
     */
    public void supersedUrl(String url) {

        webEmbedRequest.setEmbed(url);
        state = WebEmbedState.AutomaticPending;


        if (request != null) {
            request.cancel();
        }

        this.oembed = null;
        makeRequest();
    }

    private void makeRequest() {
        ParamsBuilder builder = new ParamsBuilder();
        request = environment.makeApiRequest(HttpRequestMethod.POST, embedRequestQueryUrl + builder.toString(), webEmbedRequest, this);

    }

    /**
     * Fallback whose id and title are both the URL.
     */
    private IOEmbed makeDefault() {
        IOEmbed defaultEmbed = environment.getApiFactory().createOEmbed();
        defaultEmbed.set_id(getUrl());
        defaultEmbed.setTitle(getUrl());

        return defaultEmbed;
    }

    public IOEmbed getOembedOrDefault() {
        return oembed != null ? oembed : makeDefault();
    }

    public String getUrl() {
        return webEmbedRequest.getEmbed();
    }

    @Override
    public void onRequestComplete(HttpResponse<IApiObject> response) {
        // Only a lookup still in AutomaticPending changes state. Because setState notifies too, a
        // pending 200 or 404 notifies twice, while other statuses only notify once at the end.
        if (response.getStatus() == 200) {
            this.oembed = (IOEmbed) response.getEntity();


            if (getState() == WebEmbedState.AutomaticPending) {
                setState(WebEmbedState.Automatic);
            }
        } else if (response.getStatus() == 404) {
            // Not found

            if (getState() == WebEmbedState.AutomaticPending) {
                setState(WebEmbedState.Rejected);
            }
        }

        // Cleared before notifying, so listeners see no pending request.
        request = null;
        fireUpdateListener();
    }

    public WebEmbedState getState() {
        return state;
    }

    public void setState(WebEmbedState state) {
        this.state = state;
        fireUpdateListener();
    }

    private void fireUpdateListener() {
        if (listener != null) {
            listener.webEmbedUpdated(this);
        }
    }

    public void dispose() {
        if (request != null) {
            request.cancel();
        }

        // With the listener gone, fireUpdateListener does nothing for any later callback.
        this.listener = null;
    }
}
