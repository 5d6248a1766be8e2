/*
 * Most operations hand back Rx Observables of a parsed screen or registered user. login returns a
 * raw Retrofit Call of the response body, and sendTracking reports its outcome only through the
 * given Retrofit Callback.
 */
package com.tickaroo.common.http.api;

import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.analytics.IEvent;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import rx.Observable;

/**
 * The app's calls to the Tickaroo backend (implemented by {@link TickarooApi}).
 */
public interface ITickarooApi {

    /**
     * The Call is not executed yet, so the caller decides when to run it and reads the raw body
     * itself.
     */
    Call<ResponseBody> login(String email, String password);

    Observable<IRegisteredUser> register(String email, String username, String password);

    Observable<IRegisteredUser> loginFacebook(String facebookAccessToken);

    /**
     * Nothing is returned; success and failure arrive only through callback.
     */
    void sendTracking(IEvent event, Callback<ResponseBody> callback);

    Observable<IScreen> postAction(String url, IAbstractPostData postData);

    Observable<IScreen> getTickerScreen(String tickerId);

    /**
     * Overload of the id variant that takes a ticker ref instead of a bare id.
     */
    Observable<IScreen> getTickerScreen(ITickerRef tickerRef);

    Observable<IScreen> getEventScreen(IEventRef eventRef);

    Observable<IScreen> loadMore(String url);

    Observable<IScreen> refresh(String url, boolean isAutoRefresh);

    Observable<IScreen> getTickerMetaInfo(String url);

    Observable<IScreen> follow(String url);

    /**
     * The comments, slideshow and followers calls name the target object by refId and refType.
     */
    Observable<IScreen> getComments(String refId, String refType);

    Observable<IScreen> postComment(String url, String text);

    Observable<IScreen> getSlideshow(String refId, String refType);

    Observable<IScreen> getFollowersScreen(String refId, String refType);

    Observable<IScreen> get(String url);
}
