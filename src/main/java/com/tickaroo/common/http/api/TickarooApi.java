/*
 * Adapts the backend's request methods to the interface, turning each full URL into a path plus a
 * query map before delegating. Screen requests whose results should carry a load reason are passed
 * through a TikScreenActionHandler with map. First loads (ticker, event and comments) share one
 * handler, and each of them sets it to Init just before building the request. Load-more and
 * refresh create a new handler for every call, set to User or Auto. All other calls return the
 * backend's result unchanged.
 */
package com.tickaroo.common.http.api;

import android.net.Uri;

import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.api.backend.TickarooBackend;
import com.tickaroo.common.http.rx.TikScreenActionHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;

/**
 * Wraps the {@link TickarooBackend} and is responsible to map the responses to the correct {@link IScreen} custom action objects.
 */
public class TickarooApi implements ITickarooApi {

    private TickarooBackend tickarooBackend;

    //handle map calls for screens
    private TikScreenActionHandler actionHandlerFunc;

    /**
     * One action handler serves the first-load mapped requests, which set its load reason just
     * before building their request. Load-more and refresh requests each use their own handler.
     */
    public TickarooApi(TickarooBackend tickarooBackend) {
        this.tickarooBackend = tickarooBackend;
        this.actionHandlerFunc = new TikScreenActionHandler();
    }

    @Override
    public Call<ResponseBody> login(String email, String password) {
        return tickarooBackend.login(email, password);
    }

    @Override
    public Observable<IRegisteredUser> register(String email, String username, String password) {
        return tickarooBackend.register(email, username, password);
    }

    @Override
    public Observable<IRegisteredUser> loginFacebook(String facebookAccessToken) {
        return tickarooBackend.loginFacebook(facebookAccessToken);
    }

    @Override
    public void sendTracking(IEvent event, Callback<ResponseBody> callback) {
        // enqueue returns at once; the response or failure is delivered later to the given
        // callback, so nothing is returned to the caller.
        tickarooBackend.sendTracking(event).enqueue(callback);
    }

    @Override
    public Observable<IScreen> postAction(String url, IAbstractPostData postData) {
        // The URL's query parameters are sent as a map apart from the path, e.g. "/post?x=1"
        // becomes path "/post" and map {x=1}.
        return tickarooBackend.postAction(getRelativeUrl(url), getQueryMap(url), postData);
    }

    @Override
    public Observable<IScreen> getTickerScreen(String tickerId) {
        Map<String, String> queryParams = new HashMap<>(1);
        // Sent as the string "true" or "false", read from the global HTTP config at request time.
        queryParams.put("show_meta", String.valueOf(Tickaroo.getHttpConfig().isShowTickerMetaInfo()));
        actionHandlerFunc.setLoadReason(LoadReason.Init);
        return tickarooBackend.getTickerScreen(tickerId, queryParams).map(actionHandlerFunc);
    }

    @Override
    public Observable<IScreen> getTickerScreen(ITickerRef tickerRef) {
        Map<String, String> queryParams = new HashMap<>(2);
        queryParams.put("show_meta", String.valueOf(Tickaroo.getHttpConfig().isShowTickerMetaInfo()));
        // Unlike the id-only overload, this one also forwards the reference's scoreboard flag.
        queryParams.put("show_scoreboard", String.valueOf(tickerRef.getShowScoreboard()));
        actionHandlerFunc.setLoadReason(LoadReason.Init);
        return tickarooBackend.getTickerScreen(tickerRef.getTickerId(), queryParams).map(actionHandlerFunc);
    }

    @Override
    public Observable<IScreen> getEventScreen(IEventRef eventRef) {
        Map<String, String> queryParams = new HashMap<>(2);
        queryParams.put("show_meta", String.valueOf(Tickaroo.getHttpConfig().isShowTickerMetaInfo()));
        actionHandlerFunc.setLoadReason(LoadReason.Init);
        // The backend is addressed by the event reference's local id.
        return tickarooBackend.getEventScreen(eventRef.getLocalId() , queryParams).map(actionHandlerFunc);
    }

    @Override
    public Observable<IScreen> loadMore(String url) {
        // A handler of its own keeps this request's User reason apart from the shared handler,
        // which the first-load calls keep setting to Init.
        TikScreenActionHandler handler = new TikScreenActionHandler();
        handler.setLoadReason(LoadReason.User);
        return tickarooBackend.loadUrl(getRelativeUrl(url), getQueryMap(url)).map(handler);
    }

    @Override
    public Observable<IScreen> refresh(String url, boolean isAutoRefresh) {
        TikScreenActionHandler handler = new TikScreenActionHandler();
        // Auto marks a timer-driven reload, and User marks one the user asked for.
        if (isAutoRefresh) {
            handler.setLoadReason(LoadReason.Auto);
        } else {
            handler.setLoadReason(LoadReason.User);
        }
        return tickarooBackend.loadUrl(getRelativeUrl(url), getQueryMap(url)).map(handler);
    }

    @Override
    public Observable<IScreen> getTickerMetaInfo(String url) {
        // Not mapped through an action handler, so no load reason is attached to this result.
        return tickarooBackend.loadUrl(getRelativeUrl(url), getQueryMap(url));
    }

    @Override
    public Observable<IScreen> follow(String url) {
        return tickarooBackend.follow(getRelativeUrl(url), getQueryMap(url));
    }

    @Override
    public Observable<IScreen> getComments(String refId, String refType) {
        // Comments count as a first load and reuse the shared handler with Init.
        actionHandlerFunc.setLoadReason(LoadReason.Init);
        return tickarooBackend.getComments(refId, refType).map(actionHandlerFunc);
    }

    @Override
    public Observable<IScreen> postComment(String url, String text) {
        return tickarooBackend.postComment(getRelativeUrl(url), getQueryMap(url), text);
    }

    @Override
    public Observable<IScreen> getSlideshow(String refId, String refType) {
        return tickarooBackend.getSlideshow(refId, refType);
    }

    @Override
    public Observable<IScreen> getFollowersScreen(String refId, String refType) {
        return tickarooBackend.getFollowersScreen(refId, refType);
    }

    @Override
    public Observable<IScreen> get(String url) {
        return tickarooBackend.loadUrl(getRelativeUrl(url), getQueryMap(url));
    }


    /**
     * Parses the URL with Android's Uri and copies each parameter name with its first value, so
     * "/feed?a=1&b=2&a=3" yields {a=1, b=2}. A URL without a query gives an empty map.
     */
    private Map<String, String> getQueryMap(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> queryMap = new HashMap<>();
        if (uri.getQueryParameterNames() != null) {
            for (String paramKey : uri.getQueryParameterNames()) {
                queryMap.put(paramKey, uri.getQueryParameter(paramKey));
            }
        }
        return queryMap;
    }

    /**
     * Only cuts the URL at its first "?", so any scheme and host are kept, e.g. "/ticker/5?x=1"
     * becomes "/ticker/5". Because the test is index > 0, a URL that starts with "?" is returned
     * unchanged, and null stays null.
     */
    private String getRelativeUrl(String url) {
        if (url == null) return null;

        int index = url.indexOf("?");
        if (index > 0) {
            url = url.substring(0, index);
        }

        return url;
    }

}
