/*
 * Holds one process-wide instance that builds the native sync Api, a sportstype manager and a
 * UiFactory, and supplies them with an IRubikEnvironment backed by the shared OkHttp client. init
 * (or initWithConfig) builds the anonymous environment, falls back to a default config map, runs
 * the constructor and then initializes the JNI object factory. The constructor chooses the
 * sportstype manager, rewrites the config and hands it to Api.initialize, whose delegate sends
 * native HTTP traffic through OkHttp and forwards tracking to the optional callback. Environment
 * requests post their results to the main thread, with code 0 signalling failure. EventBus login
 * events push the new user into the Api.
 */
package com.tickaroo.rubik;

import android.content.Context;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.common.http.event.TikUserSet;
import com.tickaroo.rubik.i18n.DefaultRubikLocale;
import com.tickaroo.rubik.i18n.IRubikDateTimeFormatter;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.model.TikRubikCancellable;
import com.tickaroo.rubik.model.TikRubikResponse;
import com.tickaroo.rubik.model.TikRubikServerType;
import com.tickaroo.rubik.model.TikRubikUIFactoryType;
import com.tickaroo.rubik.model.TikWriteResponse;
import com.tickaroo.rubik.ui.UiFactory;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sync.Api;
import com.tickaroo.sync.ApiDelegate;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.HTTPResponsHandler;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.JNIObjectFactory;
import com.tickaroo.sync.NativeException;
import com.tickaroo.sync.NativeObject;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

public class TikRubik {

    /**
     * Name of the SharedPreferences file that persistPreference and retrievePreference both use.
     */
    public static final String KEY_PERSISTENT_PREFERENCES = "RUBIK_PERSIST";

    /**
     * The constructor reads these two keys and removes them before the map reaches Api.initialize.
     */
    public static final String SERVER_TYPE = "server_type";
    public static final String FACTORY_TYPE = "factory_type";

    /**
     * Set by initWithConfig or filled with defaults in init, then changed by the constructor;
     * getRequest still reads "server_url" from it on every request.
     */
    private static Map<String, Object> config;

    private Api api;
    private IRubikEnvironment rubikEnvironment;
    private RubikFactory rubikFactory;
    private UiFactory uiFactory;
    private IRubikSportstypeManager sportstypeManager;
    private ITikRubikCallback callback;
    private TikRubikServerType serverType;

    /**
     * Assigned once in init, only after the constructor returns, so code that runs during
     * construction sees null here.
     */
    private static TikRubik INSTANCE;

    /**
     * The order matters: the sportstype manager must exist before its writable ids go into the
     * config and before the UiFactory is built from it.
     */
    private TikRubik(Context context, IRubikEnvironment rubikEnvironment, Map<String, Object> config) {
        this.rubikEnvironment = rubikEnvironment;
        this.rubikFactory = new RubikFactory();

        TikRubikUIFactoryType factoryType = (TikRubikUIFactoryType) config.get(FACTORY_TYPE);
        // A missing FACTORY_TYPE entry falls back to the default factory type.
        if (factoryType == null) {
            factoryType = TikRubikUIFactoryType.TICKAROO; // Set Tickaroo as chosen
        }
        // containsKey rather than a null check: a key mapped to null leaves serverType null, which
        // then counts as non-LIVE here and in getRequest, so the staging manager and staging URL
        // are used.
        if (config.containsKey(SERVER_TYPE)) {
            serverType = (TikRubikServerType) config.get(SERVER_TYPE);
        } else {
            serverType = TikRubikServerType.LIVE;
        }
        // NEWS ignores the server type; every other factory type uses the production manager for
        // LIVE and the staging manager otherwise.
        switch (factoryType) {

            case NEWS:
                this.sportstypeManager = rubikFactory.createSportstypeManagerForNewsApp();
                break;
            case TICKAROO:
            default:
                if (serverType == TikRubikServerType.LIVE) {
                    this.sportstypeManager = rubikFactory.createSportstypeManagerForTickarooProductionApp();
                } else {
                    this.sportstypeManager = rubikFactory.createSportstypeManagerForTickarooStagingApp();
                }
                break;
        }
        config.remove(FACTORY_TYPE);
        config.remove(SERVER_TYPE);
        // Api receives the writable sportstype ids under "sportstype" and never sees the two
        // removed keys.
        config.put("sportstype", sportstypeManager.getWritableSportstypeIds());
        // Runs while INSTANCE is still null, so delegate callbacks fired during Api setup skip the
        // callback.
        api = initApi(context, config);

        this.uiFactory = new UiFactory(rubikEnvironment, sportstypeManager);

        // Registration lets EventBus deliver TikLoginFinished to onEvent.
        EventBus.getDefault().register(this);
    }

    public IRubikEnvironment getRubikEnvironment() {
        return rubikEnvironment;
    }

    public RubikFactory getRubikFactory() {
        return rubikFactory;
    }

    public UiFactory getUiFactory() {
        return uiFactory;
    }

    public Api getApi() {
        return this.api;
    }

    public IRubikSportstypeManager getSportstypeManager() {
        return this.sportstypeManager;
    }

    /**
     * May stay null; every delegate forwarding method checks for null and drops the event.
     */
    public void setCallback(ITikRubikCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws until init has run once.
     */
    public static TikRubik getSingleton() {
        if (INSTANCE == null) {
            throw new NullPointerException("TikRubik not initialized. You have to call TikRubik.init(context) first.");
        }
        return INSTANCE;
    }

    /**
     * The caller's map itself becomes the config, so the constructor's removals and its added
     * "sportstype" entry show up in that map.
     */
    public static TikRubik initWithConfig(final Context context, Map<String, Object> configuration) {
        config = configuration;
        return init(context);
    }

    /**
     * A second call throws because INSTANCE is already set; the environment is built first, and
     * the default config is used only when none was given.
     */
    public static TikRubik init(final Context context) {
        if (INSTANCE != null) {
            throw new IllegalArgumentException("You already have initialized TikRubik!");
        }

        // One factory instance is shared by every getApiFactory call.
        final ObjectFactory objectFactory = new com.tickaroo.apimodel.android.ObjectFactory();


        IRubikEnvironment rubikEnvironment = new IRubikEnvironment() {
            @Override
            public String getUserId() {
                // Returns null when there is no user manager or no authenticated user.
                TikUserManager userManager = TikUserManagerProvider.getSingleton(context);

                if (userManager != null && userManager.isUserAuthenticated()) {
                    return userManager.getUser().getId();
                } else {
                    return null;
                }
            }

            @Override
            public String getAppId() {
                return Tickaroo.getHttpConfig().getClientId();
            }

            @Override
            public ObjectFactory getApiFactory() {
                return objectFactory;
            }

            @Override
            public IObjectFactory getWriteFactory() {
                return JNIObjectFactory.instance();
            }

            @Override
            public Class<? extends INativeObject> typeOf(INativeObject object) {
                // Works only for NativeObject instances; any other INativeObject fails the cast.
                return ((NativeObject) object).tikNativeInterface();
            }

            @Override
            public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel data, HttpResponseCallback<IWriteModel> callback) {
                return getCancellableWrite(url, method, data, callback);
            }

            @Override
            public Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel data, HttpResponseCallback callback) {
                return getCancellable(url, method, data, callback);
            }

            // Resolves url against server_url, or against the built-in base for serverType when
            // that is empty. With base B, "/x" and "x" both become "B/x", while any url starting
            // with "http" is used unchanged.
            private Request getRequest(String url, HttpRequestMethod method, IWriteModel data) {
                String serverUrl = (String) config.get("server_url");
                if (TikStringUtils.isEmpty(serverUrl)) {
                    if (INSTANCE.serverType == TikRubikServerType.LIVE) {
                        serverUrl = "https://www.liveticker.example";
                    } else {
                        serverUrl = "https://staging.liveticker.example";
                    }
                }

                if (url.startsWith("/")) {
                    serverUrl = serverUrl + url;
                } else if (url.startsWith("http")) {
                    serverUrl = url;
                } else {
                    serverUrl = serverUrl + "/" + url;
                }

                // Prepare Request
                Request.Builder requestBuilder;
                // POST and PUT get a body; for any other method no method is set, so OkHttp's
                // builder sends a GET.
                if (!method.name().equals("POST") && !method.name().equals("PUT")) {
                    requestBuilder = new Request.Builder()
                            .url(serverUrl);

                } else {

                    // The Api serializes data to JSON; with no data an empty JSON body is sent,
                    // because OkHttp rejects POST and PUT without a body.
                    if (data != null) {
                        requestBuilder = new Request.Builder()
                                .url(serverUrl)
                                .method(method.name(), RequestBody.create(MEDIA_TYPE_JSON, ((Api) getGameManager()).serializeJSON(data)));
                    } else {
                        requestBuilder = new Request.Builder()
                                .url(serverUrl)
                                .method(method.name(), EmptyOutput.INSTANCE);
                    }
                }
                return requestBuilder.build();

            }

            // Enqueues the call on the shared client and returns at once; the callback later
            // receives exactly one TikRubikResponse on the main thread.
            private Cancellable getCancellable(String url, HttpRequestMethod method, IWriteModel data, final HttpResponseCallback callback) {
                Call call = TikClient.getDefaultInstance(context).newCall(getRequest(url, method, data));
                call.enqueue(new okhttp3.Callback() {
                    // OkHttp runs these callbacks on its own threads, so every result is posted
                    // through this main-looper handler.
                    android.os.Handler mainHandler = new android.os.Handler(context.getMainLooper());

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                // Transport failures, and parse errors routed here, report code 0
                                // with a null object.
                                callback.onRequestComplete(new TikRubikResponse(0, null));
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        final ResponseBody responseBody = response.body();
                        try {
                            // Only 2xx responses keep their status code. For example, a 404
                            // reports 0, while a 200 that isn't JSON reports 200 with a null
                            // object.
                            if (response.isSuccessful()) {
                                // The empty default makes a missing Content-Type count as non-JSON
                                // instead of failing on null.
                                if (response.header("Content-Type", "").startsWith("application/json")) {
                                    final IApiObject object;
                                    try {
                                        // Parsing reads the stream on the OkHttp thread; the close
                                        // posted in finally runs later on the main thread.
                                        object = FastJsonParser.parse(responseBody.byteStream(), IApiObject.class);
                                    } catch (Exception e) {
                                        onFailure(call, new IOException(e));
                                        return;
                                    }

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            callback.onRequestComplete(new TikRubikResponse(response.code(), object));

                                        }
                                    });
                                } else {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            callback.onRequestComplete(new TikRubikResponse(response.code(), null));

                                        }
                                    });

                                }

                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        callback.onRequestComplete(new TikRubikResponse(0, null));

                                    }
                                });
                            }

                        } finally {
                            // Runs on every path, including the early return after a parse error,
                            // and queues the close behind the result runnables already posted.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (responseBody != null) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    responseBody.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }

                    }
                });
                // Wraps the call so the caller can cancel it.
                return new TikRubikCancellable(call);
            }

            // Same flow as getCancellable, but the JSON is turned into an IWriteModel by the Api.
            // A result that is not an IWriteModel, like malformed JSON, reports code 0 with a null
            // object.
            private Cancellable getCancellableWrite(String url, HttpRequestMethod method, IWriteModel data, final HttpResponseCallback<IWriteModel> callback) {
                Call call = TikClient.getDefaultInstance(context).newCall(getRequest(url, method, data));
                call.enqueue(new okhttp3.Callback() {
                    android.os.Handler mainHandler = new android.os.Handler(context.getMainLooper());

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                callback.onRequestComplete(new TikWriteResponse(0, null));
                            }
                        });

                    }

                    @Override
                    public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                        final ResponseBody responseBody = response.body();
                        try {

                            if (response.isSuccessful()) {
                                if (response.header("Content-Type", "").startsWith("application/json")) {
                                    final IWriteModel object;
                                    try {
                                        // string() reads the whole body into memory before the Api
                                        // deserializes it.
                                        object = (IWriteModel) ((Api) getGameManager()).deserializeJSON(responseBody.string());
                                    } catch (Exception e) {
                                        onFailure(call, new IOException(e));
                                        return;
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {


                                            callback.onRequestComplete(new TikWriteResponse<IWriteModel>(response.code(), object));


                                        }
                                    });
                                } else {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            callback.onRequestComplete(new TikWriteResponse<IWriteModel>(response.code(), null));

                                        }
                                    });

                                }

                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        callback.onRequestComplete(new TikWriteResponse(0, null));
                                    }
                                });
                            }


                        } finally {


                            // The body is closed on the main thread after the result has been
                            // queued, on every path including the early return.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (responseBody != null) {
                                        try {
                                            responseBody.close();

                                        } catch (NetworkOnMainThreadException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                        }

                    }
                });
                return new TikRubikCancellable(call);
            }

            @Override
            public IApi getGameManager() {
                // The Api singleton also serializes and deserializes the JSON in both request
                // paths above.
                return Api.instance();
            }

            @Override
            public IPushManager getPushManager() {
                // No push manager is supplied.
                return null;
            }

            @Override
            public IRubikLocale locale() {
                // Builds a new locale on each call from the API locale string of the shared HTTP
                // config.
                return new DefaultRubikLocale(Tickaroo.getHttpConfig().getApiLocaleString()) {
                    @Override
                    public String formatDateTime(int timestamp, IRubikDateTimeFormatter.DateTimeFormat format) {
                        // timestamp is in seconds; the multiplication by 1000L is done in long,
                        // because 1700000000 * 1000 would overflow an int. The time is formatted
                        // relative to now.
                        return TikDateUtils.getTimeForStyle(context, new Date(System.currentTimeMillis()), new Date(timestamp * 1000L), convertToDateStyle(format));
                    }
                };
            }

            @Override
            public void log(String s) {
                Log.d("TikRubik", s);
            }

            @Override
            public void persistPreference(String key, String value) {
                // apply() writes asynchronously; retrievePreference returns null for a key that
                // was never stored.
                context.getSharedPreferences(KEY_PERSISTENT_PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
            }

            @Override
            public String retrievePreference(String key) {
                return context.getSharedPreferences(KEY_PERSISTENT_PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
            }
        };
        // Check if a config has been set. Otherwise set config to default config
        if (config == null) {
            // The default config has the HTTP config endpoint and the default factory type but no
            // SERVER_TYPE, so serverType becomes LIVE.
            config = new HashMap<>();
            config.put("server_url", Tickaroo.getHttpConfig().getEndpoint());
            config.put(FACTORY_TYPE, TikRubikUIFactoryType.TICKAROO);
        }

        INSTANCE = new TikRubik(context, rubikEnvironment, config);

        // The JNI object factory is initialized only after the Api and the UiFactory exist.
        JNIObjectFactory.initialize();

        return INSTANCE;
    }


    /**
     * Initializes the Api singleton with a delegate that runs its HTTP calls and forwards tracking
     * and errors to the callback, then hands it an already signed-in user.
     */
    private static Api initApi(final Context context, Map<String, Object> config) {
        Api.initialize(context, config, new ApiDelegate() {
            @Override
            public void trackException(NativeException e) {
                // INSTANCE is still null during construction, and the callback is optional, so
                // events in either case are dropped.
                if (INSTANCE != null && INSTANCE.callback != null)
                    INSTANCE.callback.trackException(e);
            }

            @Override
            public void trackTiming(String category, String identifier, String description, double time) {
                if (INSTANCE != null && INSTANCE.callback != null)
                    INSTANCE.callback.trackTiming(category, identifier, description, time);
            }

            @Override
            public void getData(String url, Map<String, String> headers, final HTTPResponsHandler httpResponsHandler) {
                // FORCE_NETWORK bypasses the HTTP cache; a null header map adds no headers.
                OkHttpClient client = TikClient.getDefaultInstance(context);
                final Request.Builder requestBuilder = new Request.Builder()
                        .url(url).cacheControl(CacheControl.FORCE_NETWORK);

                if (headers != null) {
                    Set headersSet = headers.entrySet();
                    Iterator iterator = headersSet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapEntry = (Map.Entry) iterator.next();
                        requestBuilder.addHeader((String) mapEntry.getKey(), (String) mapEntry.getValue());
                    }
                }

                // Unlike the environment requests, finishRequest is called on the OkHttp thread,
                // not the main thread.
                client.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        byte[] responseBytes;
                        try {
                            // bytes() loads the whole body; a read error goes to onFailure.
                            responseBytes = response.body().bytes();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        // Any status code, errors included, is passed to finishRequest unchanged,
                        // unlike the 0 used for environment requests.
                        Map<String, String> responseHeaders = extractMapFromResponse(response);
                        int statusCode = response.code();

                        if (response != null) {
                            if (response.body() != null) {
                                try {
                                    response.body().close();
                                } catch (NetworkOnMainThreadException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        httpResponsHandler.finishRequest(responseBytes, responseHeaders, statusCode);
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        // Failures report status 600 with null bytes and headers.
                        httpResponsHandler.finishRequest(null, null, 600);
                    }
                });

            }

            @Override
            public void postData(String url, Map<String, String> headers, byte[] data, final HTTPResponsHandler httpResponsHandler) {

                OkHttpClient client = TikClient.getDefaultInstance(context);

                // The body is always labelled as UTF-8 JSON, whatever the bytes hold.
                final Request.Builder requestBuilder = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MEDIA_TYPE_JSON, data));


                if (headers != null) {
                    Set headersSet = headers.entrySet();
                    Iterator iterator = headersSet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapEntry = (Map.Entry) iterator.next();
                        requestBuilder.addHeader((String) mapEntry.getKey(), (String) mapEntry.getValue());
                    }
                }

                client.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {


                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        byte[] responseBytes;
                        try {
                            responseBytes = response.body().bytes();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        Map<String, String> responseHeaders = extractMapFromResponse(response);
                        int statusCode = response.code();
                        String r = new String(responseBytes, "utf8");

                        if (response != null) {
                            if (response.body() != null) {
                                try {
                                    response.body().close();
                                } catch (NetworkOnMainThreadException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        httpResponsHandler.finishRequest(responseBytes, responseHeaders, statusCode);
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        httpResponsHandler.finishRequest(null, null, 600);
                    }
                });


            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // Native errors reach the callback only once INSTANCE and the callback are both
                // set.
                if (INSTANCE != null && INSTANCE.callback != null)
                    INSTANCE.callback.trackError(error);
            }
        });

        // Copies a user who was already signed in at startup into the Api.
        TikUserManager userManager = TikUserManagerProvider.getSingleton(context);

        if (userManager != null && userManager.isUserAuthenticated()) {
            Api.instance().setUser(userManager.getUser().getId(), false);
        }

        return Api.instance();
    }

    /**
     * Flattens the headers into a map. A repeated name keeps only its last value, so with two
     * Set-Cookie headers only the second one remains.
     */
    private static Map<String, String> extractMapFromResponse(okhttp3.Response response) {
        HashMap<String, String> responseMappedHeaders = new HashMap<>();
        okhttp3.Headers responseHeaders = response.headers();
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            String name = response.headers().name(i);
            String value = response.headers().value(i);
            responseMappedHeaders.put(name, value);
        }
        return responseMappedHeaders;

    }

    @SuppressWarnings("unchecked")
    public void onEvent(final TikLoginFinished e) {
        String userID = null;
        if (e.getUser() != null) {
            userID = e.getUser().getId();
        }
        Api.instance().setUser(userID, false, new CompletionListener() {
            @Override
            public void onComplete() {
                if (e.getCallback() != null) {
                    e.getCallback().finishActivity();
                    e.setCallback(null);
                }
                EventBus.getDefault().post(new TikUserSet());
            }
        });
    }

    /**
     * Maps each of the four date styles to its format; an unlisted style returns null, and a null
     * argument throws in the switch.
     */
    public static IRubikDateTimeFormatter.DateTimeFormat convertToDateFormat(TikDateUtils.DateStyle dateStyle) {

        IRubikDateTimeFormatter.DateTimeFormat dateTimeFormat = null;
        switch (dateStyle) {

            case DATE_STYLE_TIME_ONLY:
                dateTimeFormat = IRubikDateTimeFormatter.DateTimeFormat.TimeOnly;
                break;
            case DATE_STYLE_SHORT:
                dateTimeFormat = IRubikDateTimeFormatter.DateTimeFormat.Short;
                break;
            case DATE_STYLE_NORMAL:
                dateTimeFormat = IRubikDateTimeFormatter.DateTimeFormat.Normal;
                break;
            case DATE_STYLE_SCOREBOARD:
                dateTimeFormat = IRubikDateTimeFormatter.DateTimeFormat.Scoreboard;
                break;
        }

        return dateTimeFormat;
    }


    /**
     * The inverse mapping, used by formatDateTime; unlisted formats give null.
     */
    public static TikDateUtils.DateStyle convertToDateStyle(IRubikDateTimeFormatter.DateTimeFormat dateFormat) {

        TikDateUtils.DateStyle dateStyle = null;
        switch (dateFormat) {

            case Normal:
                dateStyle = TikDateUtils.DateStyle.DATE_STYLE_NORMAL;
                break;
            case Short:
                dateStyle = TikDateUtils.DateStyle.DATE_STYLE_SHORT;
                break;
            case TimeOnly:
                dateStyle = TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY;
                break;
            case Scoreboard:
                dateStyle = TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD;
                break;

        }
        return dateStyle;
    }


    /**
     * A stateless, zero-length JSON body for POST and PUT without data, shared as one instance.
     */
    private static class EmptyOutput extends RequestBody {
        static final RequestBody INSTANCE = new EmptyOutput();

        @Override
        public MediaType contentType() {
            return MEDIA_TYPE_JSON;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Don't write any data
        }
    }

    /**
     * contentType() reads this field only when called, so the empty body can be declared above it.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
}
