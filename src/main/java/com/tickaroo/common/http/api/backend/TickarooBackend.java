/*
 * Retrofit turns each annotated method into an HTTP request. Login, register, Facebook login and
 * comment posting are form-encoded POSTs. Tracking and actions send a @Body, and the url-taking
 * methods GET or POST a server-given address with an extra query map. Responses are parsed into
 * api-model types by the converter installed on the Retrofit instance. Only login and tracking
 * return raw Calls of the response body.
 */
package com.tickaroo.common.http.api.backend;

import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.analytics.IEvent;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The REST API that {@link com.tickaroo.common.http.api.TickarooApi} calls. Paths are relative to
 * the endpoint of TikHttpConfig and follow rubik's ApiEndpoint (/api/v5, comments under /api/v6);
 * the methods taking a url get a path the server handed out in a screen.
 */
public interface TickarooBackend {

    /**
     * The response body stays unparsed, so the caller reads the login answer itself.
     */
    @FormUrlEncoded
    @POST("api/v5/user/login.json")
    Call<ResponseBody> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/v5/user/register.json")
    Observable<IRegisteredUser> register(@Field("email") String email, @Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/v5/user/facebook_login.json")
    Observable<IRegisteredUser> loginFacebook(@Field("access_token") String facebookAccessToken);

    @POST("api/v5/tracking/track.json")
    Call<ResponseBody> sendTracking(@Body IEvent event);

    @POST
    Observable<IScreen> postAction(@Url String url, @QueryMap Map<String, String> query, @Body IAbstractPostData postData);

    /**
     * The query map's entries are appended as further query parameters after id.
     */
    @GET("api/v5/ticker/show_screen.json")
    Observable<IScreen> getTickerScreen(@Query("id") String tickerId, @QueryMap Map<String, String> query);

    @GET("api/v5/event/show_screen.json")
    Observable<IScreen> getEventScreen(@Query("local_id") String localId, @QueryMap Map<String, String> query);

    /**
     * A generic GET of any screen url, with extra query parameters from the map.
     */
    @GET
    Observable<IScreen> loadUrl(@Url String url, @QueryMap Map<String, String> query);

    /**
     * A POST with no body parameter, so the request carries only the url and its query map.
     */
    @POST
    Observable<IScreen> follow(@Url String url, @QueryMap Map<String, String> query);

    @GET("api/v6/comments/index_screen.json")
    Observable<IScreen> getComments(@Query("refid") String refId, @Query("reftype") String refType);

    /**
     * The comment text travels in the form body as the field "text", while the map adds URL query
     * parameters.
     */
    @FormUrlEncoded
    @POST
    Observable<IScreen> postComment(@Url String url, @QueryMap Map<String, String> query, @Field("text") String text);

    @GET("api/v5/media/slideshow_screen.json")
    Observable<IScreen> getSlideshow(@Query("refid") String refId, @Query("reftype") String refType);

    @GET("api/v5/global/profile_followers_screen.json")
    Observable<IScreen> getFollowersScreen(@Query("refid") String refId, @Query("reftype") String refType);
}
