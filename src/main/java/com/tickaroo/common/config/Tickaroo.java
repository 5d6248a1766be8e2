/*
 * A Builder gathers an application context, a required TikHttpConfig and an optional TikUiConfig.
 * setSingletonInstance stores the built instance in a static field, and the static getters read it
 * through instance(). So setSingletonInstance must run before the first getter call.
 */
package com.tickaroo.common.config;

import android.content.Context;

/**
 * The app-wide settings: HTTP and UI configuration, set once at start.
 */
public class Tickaroo {

    /**
     * Null until setSingletonInstance runs; a later call replaces the stored instance, and passing
     * null makes the getters throw again.
     */
    private static Tickaroo singleton;

    private final Context context;
    private final TikHttpConfig httpConfig;
    private final TikUiConfig uiConfig;

    private Tickaroo(Builder builder) {
        context = builder.context;
        httpConfig = builder.httpConfig;
        uiConfig = builder.uiConfig;
    }

    public static void setSingletonInstance(Tickaroo tickaroo) {
        singleton = tickaroo;
    }

    /**
     * Throws when no instance was set.
     */
    public static TikHttpConfig getHttpConfig() {
        return instance().httpConfig;
    }

    public static TikUiConfig getUiConfig() {
        return instance().uiConfig;
    }

    private static Tickaroo instance() {
        if (singleton == null) {
            throw new IllegalStateException("Tickaroo.setSingletonInstance was not called");
        }
        return singleton;
    }

    /**
     * Without uiConfig the defaults of TikUiConfig apply.
     */
    public static class Builder {
        private final Context context;
        private TikHttpConfig httpConfig;
        private TikUiConfig uiConfig;

        public Builder(Context context) {
            // Only the application context is kept, so the stored instance holds on to no activity
            // or service that was passed in.
            this.context = context.getApplicationContext();
        }

        public Builder httpConfig(TikHttpConfig httpConfig) {
            this.httpConfig = httpConfig;
            return this;
        }

        public Builder uiConfig(TikUiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        /**
         * A missing httpConfig throws here, when the app starts, rather than later on the first
         * request.
         */
        public Tickaroo build() {
            if (httpConfig == null) {
                throw new IllegalArgumentException("httpConfig is missing");
            }
            if (uiConfig == null) {
                uiConfig = new TikUiConfig.Builder().build();
            }
            return new Tickaroo(this);
        }
    }
}
