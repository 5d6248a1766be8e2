/*
 * Gives the engine a test environment. The constructor initialises the sync Api singleton with a
 * soccer config and sets the fixed user id on it. getGameManager returns that same singleton, so
 * insert drives it and then idles the Robolectric main looper so the listener can fire.
 * Preferences live in an in-memory map and the locale is always English. Both HTTP request methods
 * throw UnsupportedOperationException carrying the URL, so any path that reaches the network fails
 * loudly.
 */
package com.tickaroo.rubik;

import android.os.Looper;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.rubik.i18n.DefaultRubikLocale;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sync.Api;
import com.tickaroo.sync.Error;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.JNIObjectFactory;
import com.tickaroo.sync.NativeObject;
import com.tickaroo.sync.modification.IBasicModification;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The engine's environment as TikRubik builds it (factories, locale, sync Api), for a logged-in
 * user, without the HTTP side; plus the round trip the write screens make through the Api.
 */
public class TestEnvironment implements IRubikEnvironment {

    /**
     * One api-model factory per environment, so every getApiFactory call hands back the same
     * instance.
     */
    private final ObjectFactory apiFactory = new com.tickaroo.apimodel.android.ObjectFactory();
    /**
     * In-memory preference store that lives only as long as this instance; retrievePreference
     * returns null for any key never persisted.
     */
    private final Map<String, String> preferences = new HashMap<>();

    /**
     * Protected, so only subclasses or classes in the same package can construct it.
     * Api.initialize runs first, so the user below is set on the instance it has just configured.
     */
    protected TestEnvironment() {
        Map<String, Object> config = new HashMap<>();
        config.put("server_url", "http://127.0.0.1:1");
        config.put("sportstype", Arrays.asList("soccer"));
        Api.initialize(RuntimeEnvironment.getApplication(), config, null);
        // Uses the same id that getUserId returns, so the engine and this environment agree on the
        // logged-in user.
        Api.instance().setUser(getUserId(), false);
    }

    /** Inserts as the write screens do and waits for the engine's answer; fails on its error. */
    public IGame insert(String gameLocalId, List<IBasicModification> modifications) {
        // One-element arrays let the anonymous listener store results that this method reads after
        // idling the looper.
        final IGame[] game = new IGame[1];
        final Error[] error = new Error[1];
        getGameManager().insertModifications(gameLocalId, modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame loaded) {
                game[0] = loaded;
            }

            @Override
            public void onError(Error e) {
                error[0] = e;
            }
        });
        // Runs the tasks queued on the main looper so the listener can be called before the
        // results are checked; if neither callback has fired by then, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // An error takes precedence: the method throws even if a game was also delivered.
        if (error[0] != null) {
            throw new AssertionError(error[0].message());
        }
        return game[0];
    }

    @Override
    public String getAppId() {
        return "test-app";
    }

    @Override
    public String getUserId() {
        return "0123456789abcdef01234567";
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
    public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IWriteModel> callback) {
        // The URL becomes the exception message, which names the endpoint a test unexpectedly
        // reached.
        throw new UnsupportedOperationException(url);
    }

    @Override
    public Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IApiObject> callback) {
        throw new UnsupportedOperationException(url);
    }

    @Override
    public IApi getGameManager() {
        return Api.instance();
    }

    @Override
    public Class<? extends INativeObject> typeOf(INativeObject obj) {
        // The cast is unconditional, so an INativeObject that is not a NativeObject throws
        // ClassCastException here.
        return ((NativeObject) obj).tikNativeInterface();
    }

    @Override
    public IPushManager getPushManager() {
        return null;
    }
}
