package com.tickaroo.rubik.ui;

import android.os.Looper;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.android.ObjectFactory;
import com.tickaroo.rubik.IPushManager;
import com.tickaroo.rubik.i18n.DefaultRubikLocale;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18n;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18nFactory;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sync.Api;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.JNIObjectFactory;
import com.tickaroo.sync.NativeObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rubik environment as TikRubik and the amateur app build it, over the sync engine's stand-in;
 * a request is answered with the server object the test gives.
 */
class TestEnvironment implements IRubikAmateurEnvironment {

    /** A user id as the server gives them (UniqueIdGenerator uses its first ten characters). */
    static final String USER = "5a1b2c3d4e5f60718293a4b5";

    final ObjectFactory apiFactory = new ObjectFactory();
    final List<String> requestedUrls = new ArrayList<>();
    private final Map<String, String> preferences = new HashMap<>();
    IApiObject answer;

    TestEnvironment() {
        Map<String, Object> config = new HashMap<>();
        config.put("server_url", "http://127.0.0.1:1");
        config.put("sportstype", Arrays.asList("soccer"));
        Api.initialize(RuntimeEnvironment.getApplication(), config, null);
        Api.instance().setUser(USER, false);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> Cancellable answer(String url, final HttpResponseCallback<T> callback, final T entity) {
        requestedUrls.add(url);
        callback.onRequestComplete(new HttpResponse<T>() {
            @Override
            public int getStatus() {
                return entity != null ? 200 : 404;
            }

            @Override
            public T getEntity() {
                return entity;
            }
        });
        return new Cancellable() {
            @Override
            public boolean cancel() {
                return true;
            }
        };
    }

    @Override
    public Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IApiObject> callback) {
        return answer(url, callback, answer);
    }

    @Override
    public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IWriteModel> callback) {
        return answer(url, callback, model);
    }

    @Override
    public String getAppId() {
        return "test";
    }

    @Override
    public String getUserId() {
        return USER;
    }

    @Override
    public void log(String message) {
    }

    @Override
    public void persistPreference(String key, String value) {
        preferences.put(key, value);
    }

    @Override
    public String retrievePreference(String key) {
        return preferences.get(key);
    }

    @Override
    public IObjectFactory getWriteFactory() {
        return JNIObjectFactory.instance();
    }

    @Override
    public ObjectFactory getApiFactory() {
        return apiFactory;
    }

    @Override
    public IRubikLocale locale() {
        return new DefaultRubikLocale("en");
    }

    @Override
    public AmateurI18n amateurLocale() {
        return new AmateurI18nFactory().create(null, "en");
    }

    @Override
    public IApi getGameManager() {
        return Api.instance();
    }

    @Override
    public Class<? extends INativeObject> typeOf(INativeObject obj) {
        return ((NativeObject) obj).tikNativeInterface();
    }

    @Override
    public IPushManager getPushManager() {
        return null;
    }
}
