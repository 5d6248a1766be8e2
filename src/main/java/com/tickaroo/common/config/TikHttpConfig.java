/*
 * Holds the HTTP client settings. The nested Builder collects client id, app name, origin, image
 * loader, locale, endpoint code and three flags, with defaults for most, and build copies them
 * into a new config. From these the config derives request values: the server base URL, which a
 * system property can override, a Basic auth header, the origin URL, the password-reset link, the
 * API language code and the user agent.
 */
package com.tickaroo.common.config;

import android.os.Build;
import android.util.Base64;

import com.tickaroo.imageloader.common.ITikImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;
import java.util.Locale;

public class TikHttpConfig {

    /**
     * Endpoint codes that getEndpoint maps to base URLs. ENDPOINT_LIVE and any code not listed
     * there fall through to the default URL.
     */
    public static final int ENDPOINT_LIVE = 1;
    public static final int ENDPOINT_MEEPO = 3;
    public static final int ENDPOINT_AMATEURE_LIVE = 4;
    public static final int ENDPOINT_AMATEURE_STAGE = 5;

    public static final int ENDPOINT_STAGE = 2;

    /**
     * Read once when the class loads. getUserAgent puts appName and a space in front of it, so app
     * "MyApp" on release "9" gives "MyApp Android/9".
     */
    private static String USER_AGENT = "Android/" + Build.VERSION.RELEASE;

    private String clientId;
    private String origin;
    private boolean loggingEnabled;
    private boolean showTickerMetaInfo;
    private boolean useAccountManager;
    private ITikImageLoader imageLoader;
    private Locale locale;
    private String appName;

    protected TikHttpConfig(Builder builder) {
        clientId = builder.clientId;
        origin = builder.origin;
        loggingEnabled = builder.loggingEnabled;
        showTickerMetaInfo = builder.showTickerMetaInfo;
        useAccountManager = builder.useAccountManager;
        imageLoader = builder.imageLoader;
        locale = builder.locale;
        endpoint = builder.endpoint;
        appName = builder.appName;
    }

    /**
     * Public and mutable, so callers can change the endpoint after build. getEndpoint reads it on
     * every call.
     */
    public int endpoint;

    public String getClientId() {
        return clientId;
    }

    public String getOrigin() {
        return "android://" + origin;
    }

    /**
     * Credentials with the client id as user and an empty password, encoded as UTF-8 Base64 on one
     * line. For example, client id "abc" encodes "abc:" to "YWJjOg==".
     */
    public String getBasicAuthHeader() {
        return Base64.encodeToString((clientId + ":").getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isShowTickerMetaInfo() {
        return showTickerMetaInfo;
    }

    public boolean isUseAccountManager() {
        return useAccountManager;
    }

    public String getEndpoint() {
        // The system property tickaroo.endpoint points the app at another server, such as a local one.
        String endpointSetting = System.getProperty("tickaroo.endpoint");
        if (endpointSetting != null) {
            return endpointSetting;
        }
        // Reached only when the property is unset. The stored code picks the URL.
        switch (endpoint) {
            case ENDPOINT_STAGE:
                return "https://staging.liveblog.example";
            case ENDPOINT_MEEPO:
                return "http://10.0.3.2:4111";
            case ENDPOINT_AMATEURE_LIVE:
                return "https://enterprise.liveblog.example";
            case ENDPOINT_AMATEURE_STAGE:
                return "https://enterprise-staging.liveblog.example";
            default:
                return "https://www.liveblog.example";
        }
    }

    /**
     * Built on getEndpoint, so the system-property override applies to this link as well.
     */
    public String getPasswordForgottenLink() {
        return getEndpoint() + "/oauth/reset_password_request?client_id=" + clientId + "&response_type=code";
    }

    public ITikImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Keeps the part before the first underscore when the language code splits into one or two
     * parts. For example, "en" gives "en" and "en_GB" gives "en". Three or more parts, or a null
     * language, give "de".
     */
    public String getApiLocaleString() {
        String language = locale.getLanguage();
        if (language != null) {
            String[] languageSplit = language.split("_");
            if (languageSplit.length == 2 || languageSplit.length == 1) {
                language = languageSplit[0];
            } else {
                language = "de";
            }
        } else {
            language = "de";
        }
        return language;
    }

    public Locale getLocale() {
        return locale;
    }


    public String getUserAgent() {
        return appName + " " + USER_AGENT;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Endpoint {
    }

    /**
     * Defaults: logging off, ticker meta info shown, account manager used, endpoint LIVE, and the
     * device default locale captured when the builder is created. The no-argument constructor
     * leaves clientId, origin, appName and imageLoader null, and only the four-argument
     * constructor checks them.
     */
    public static class Builder {
        private boolean loggingEnabled = false;
        private boolean showTickerMetaInfo = true;
        private boolean useAccountManager = true;
        private Locale locale = Locale.getDefault();
        private int endpoint = ENDPOINT_LIVE;

        protected String clientId;
        protected String origin;
        protected String appName;
        private ITikImageLoader imageLoader;

        public Builder() {
        }

        public Builder(String clientId, String appName, ITikImageLoader imageLoader, String origin) {
            // Blank means empty after trim, so "  " is rejected just like null. The image loader
            // only has to be non-null.
            if (clientId == null || clientId.trim().equals("") || appName == null || appName.trim().equals("") || origin == null || origin.trim().equals("") || imageLoader == null) {
                throw new IllegalArgumentException("Missing arguments!");
            }

            this.clientId = clientId;
            this.origin = origin;
            this.imageLoader = imageLoader;
            this.appName = appName;
        }

        public Builder enableLogging(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder showTickerMetaInfo(boolean showTickerMetaInfo) {
            this.showTickerMetaInfo = showTickerMetaInfo;
            return this;
        }

        public Builder useAccountManager(boolean useAccountManager) {
            this.useAccountManager = useAccountManager;
            return this;
        }

        /**
         * Rejects null, so once this is called the built config's image loader cannot be null.
         */
        public Builder imageLoader(ITikImageLoader imageLoader) {
            if (imageLoader == null) {
                throw new NullPointerException("imageLoader could not be null!");
            }
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder locale(Locale locale) {
            if (locale == null) {
                throw new NullPointerException("locale could not be null!");
            }
            this.locale = locale;
            return this;
        }

        /**
         * Endpoint has source retention and lists no allowed values, so any int is accepted here.
         * Unknown codes later resolve to the default URL.
         */
        public Builder endpoint(@Endpoint int endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public TikHttpConfig build() {
            return new TikHttpConfig(this);
        }
    }


}
