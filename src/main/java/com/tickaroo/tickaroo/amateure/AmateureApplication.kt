/*
 * Sets up the app process at startup: builds the dependency-injection component, configures the
 * shared Tickaroo singleton (HTTP endpoint, client app name, locale, UI suffix), points Picasso at
 * the library's HTTP client, applies static login and ticker settings, and finally initialises
 * Rubik with the same endpoint. Order matters here. The Tickaroo singleton is installed before
 * anything reads Tickaroo.getHttpConfig(), and initRubik runs last because it takes its server URL
 * from that config. The application also registers itself as Rubik's callback, but its tracking
 * hooks do nothing.
 */
package com.tickaroo.tickaroo.amateure

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.tickaroo.common.amateure.di.AppModule
import com.tickaroo.common.amateure.di.DaggerAppComponent
import com.tickaroo.common.amateure.di.WebServicesModule
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.amateure.common.ref.RefHandler
import com.tickaroo.common.config.ITikRefHandler
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.TikHttpConfig
import com.tickaroo.common.config.TikLoginConfig
import com.tickaroo.common.config.TikUiConfig
import com.tickaroo.common.http.client.TikClient
import com.tickaroo.imageloader.picasso.PicassoImageLoader
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.model.TikRubikServerType
import com.tickaroo.rubik.model.TikRubikUIFactoryType
import com.tickaroo.sync.NativeException
import com.tickaroo.sync.TikConstants
import com.tickaroo.ticker.write.model.TikCommentsRubikProxy
import java.util.HashMap
import java.util.Locale

class AmateureApplication : AmateureIntermediateApplication() {
    override fun onCreate() {
        // Runs the intermediate class first, so Bugsnag is initialised before the component and
        // the config below are built.
        super.onCreate()
        this.appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .webServicesModule(WebServicesModule())
                .build()

        build(resources.getString(R.string.client_id), "com.tickaroo.android.teamapps")
    }

    /**
     * Called from onCreate once appComponent is set. For an app name "Team X", the prefix
     * "Tickaroo Amateure/Team X" is percent-encoded to "Tickaroo%20Amateure%2FTeam%20X". The
     * filter then keeps every character, since the encoded text is ASCII, and
     * "/1.2.1/721/productionrelease" is appended, with the last two words joined without a slash.
     */
    fun build(client_id: String, origin: String) {
        // Only printable ASCII characters are kept in the app name
        val appName = StringBuilder()
                .append(Uri.encode("Tickaroo Amateure/" + resources.getString(R.string.app_name)).filter { it in ' '..'~' })
                .append("/").append("1.2.1").append("/").append(721)
                .append("/").append("production").append("release").toString()

        // Logging is always on, and the locale is fixed to Germany whatever the device settings
        // are.
        val httpConfigBuilder = TikHttpConfig
                .Builder(client_id, appName, PicassoImageLoader(), origin)
                .enableLogging(true)
                .locale(Locale.GERMANY)

        // Both sides are the same literal, so ENDPOINT_AMATEURE_LIVE is always chosen.
        if ("PRODUCTION" == "PRODUCTION") {
            httpConfigBuilder.endpoint(TikHttpConfig.ENDPOINT_AMATEURE_LIVE)
        } else {
            httpConfigBuilder.endpoint(TikHttpConfig.ENDPOINT_AMATEURE_STAGE)
        }

        val uiConfig = TikUiConfig.Builder()
                .minuteSuffix("′")
                .build()

        val tickaroo = Tickaroo
                .Builder(this)
                .httpConfig(httpConfigBuilder.build())
                .uiConfig(uiConfig)
                .build()

        // Installed here because the image-loader lookup below and initRubik both read the config
        // back through Tickaroo.getHttpConfig().
        Tickaroo.setSingletonInstance(tickaroo)

        // The cast holds because this loader is the PicassoImageLoader passed to the HTTP config
        // builder above.
        val imageLoader = Tickaroo.getHttpConfig().imageLoader as PicassoImageLoader

        // Picasso downloads through the client returned by TikClient.getDefaultInstance instead of
        // its own default downloader.
        val picasso = Picasso
                .Builder(applicationContext)
                .downloader(OkHttp3Downloader(TikClient.getDefaultInstance(applicationContext)))
                .build()

        imageLoader.setPicassoInstance(picasso)

        // Static login settings: three switches are turned off, and the subtitle, logo and adapter
        // drawables come from app resources.
        TikLoginConfig.setFacebookLoginEnabled(false)
        TikLoginConfig.setRegisterEnabled(false)
        TikLoginConfig.setSubtitle(resources.getString(R.string.login_subtitle))
        TikLoginConfig.setLogoResId(R.drawable.login_logo)
        TikLoginConfig.setDrawablesInAdapter(intArrayOf(R.drawable.amateur_login))
        TikLoginConfig.setAskForAccountEnabled(false)

        // Refs opened by the ticker library (create chooser, ad rows) go through the app's RefHandler.
        TikTickerConfig.refHandler = object : ITikRefHandler {
            // Always reports the ref as handled. isFanMode and trackInfo are ignored, and only the
            // ref and title reach RefHandler.
            override fun handleRef(activity: Activity, abstractRef: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?): Boolean {
                RefHandler(activity).handleRef(abstractRef, title)
                return true
            }

            // A Context that is not an Activity returns false, so the caller sees the ref as
            // unhandled; an Activity is routed to the overload above.
            override fun handleRef(context: Context, abstractRef: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?): Boolean =
                    context is Activity && handleRef(context, abstractRef, title, isFanMode, trackInfo)
        }

        // Comments refs load through rubik's comments screen (read by DefaultPresenter).
        TikTickerConfig.commentsProxy = TikCommentsRubikProxy()

        initRubik()
    }

    /**
     * Reads the endpoint from the installed Tickaroo config, so it must run after
     * setSingletonInstance.
     */
    private fun initRubik() {
        val amateureInitializationConfig = HashMap<String, Any>()

        if ("PRODUCTION" == "PRODUCTION") {
            // Mirrors the endpoint choice in build: the LIVE server type goes with the live
            // endpoint.
            amateureInitializationConfig.put("server_type", TikRubikServerType.LIVE)
        } else {
            amateureInitializationConfig.put("server_type", TikRubikServerType.STAGE)
        }

        amateureInitializationConfig.put("server_url", Tickaroo.getHttpConfig().getEndpoint())
        amateureInitializationConfig.put("factory_type", TikRubikUIFactoryType.AMATEURE)
        // The two literals differ, so no log level is put into the config.
        if ("production" == "dev") {
            amateureInitializationConfig.put("log_level", TikConstants.TikLogLevelInfo)
        }

        // Passes the application as Rubik's callback. The three tracking overrides below are
        // empty, so timing, exception and error reports stop here.
        TikRubik.initWithConfig(this, amateureInitializationConfig).setCallback(this)
    }

    override fun trackTiming(category: String?, variable: String?, optLabel: String?, time: Double) {}

    override fun trackException(exception: NativeException?) {}

    override fun trackError(error: com.tickaroo.sync.Error?) {}
}
