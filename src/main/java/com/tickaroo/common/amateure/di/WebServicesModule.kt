/*
 * Provides the HTTP and Rubik singletons for the app graph. The OkHttpClient built here backs the
 * AmateureService Retrofit instance, while the Tickaroo API comes from a library-held singleton.
 * The amateur factory receives an IRubikAmateurEnvironment adapter whose push calls go to the
 * injected Pusharoo and whose other calls mostly forward to TikRubik's environment. With
 * @Singleton, Dagger creates each result once per AppComponent and shares it with every activity
 * graph.
 */
package com.tickaroo.common.amateure.di

import android.content.Context

import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.AmateureBaseApplication
import com.tickaroo.common.amateure.http.AmateureService
import com.tickaroo.common.amateure.push.PushCompletableObserver
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.client.TikAuthInterceptor
import com.tickaroo.common.http.client.TikFastJsonConverterFactory
import com.tickaroo.common.http.client.TikUserAgentInterceptor
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ObjectFactory
import com.tickaroo.pusharoo2.Pusharoo
import com.tickaroo.pusharoo2.Subscription
import com.tickaroo.pusharoo2.SubscriptionState
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.IPushManager
import com.tickaroo.rubik.IRubikEnvironment
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.i18n.IRubikLocale
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18n
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18nFactory
import com.tickaroo.rubik.util.Cancellable
import com.tickaroo.rubik.util.HttpRequestMethod
import com.tickaroo.rubik.util.HttpResponseCallback
import com.tickaroo.sync.IApi
import com.tickaroo.sync.INativeObject
import com.tickaroo.sync.IObjectFactory
import com.tickaroo.sync.IWriteModel

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Dagger module for bootstrapping HTTP communication.
 */
@Module
class WebServicesModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(amateureApplication : AmateureBaseApplication): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()

        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor passes traffic through without logging; raise
        // the level here to log requests.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order added, so the logging interceptor sees each
        // request after the auth and user-agent interceptors have handled it.
        okHttpClientBuilder.addInterceptor(TikAuthInterceptor(amateureApplication))
                .addInterceptor(TikUserAgentInterceptor())
                .addInterceptor(loggingInterceptor)

        return okHttpClientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideAmateureService(okHttpClient: OkHttpClient): AmateureService {
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended to
        // the configured endpoint; relative paths in AmateureService resolve against it.
        return createRetrofitService(AmateureService::class.java, Tickaroo.getHttpConfig().getEndpoint() + "/", okHttpClient)
    }

    @Provides
    @Singleton
    fun provideTickarooApi(amateureApplication : AmateureBaseApplication): ITickarooApi {
        // Returns the library's own singleton; @Singleton additionally keeps Dagger from asking
        // again.
        return TickarooApiProvider.getSingleton(amateureApplication);
    }

    /**
     * Creates new amateur factory

     * @param context the application context
     * @param pusharoo the push client used for subscriptions
     * @return A new amateur factory
     */
    @Provides
    @Singleton
    fun provideAmateurFactory(context: AmateureBaseApplication, pusharoo: Pusharoo): AmateurFactory {
        // Both the Rubik environment and the sports type manager come from the TikRubik singleton;
        // the environment is wrapped so push calls use the injected Pusharoo.
        val environment = TikRubik.getSingleton().rubikEnvironment;
        val rubikAmateurEnvironment = createAmateurEnvironment(environment, pusharoo, context)
        return AmateurFactory(rubikAmateurEnvironment, TikRubik.getSingleton().sportstypeManager)
    }

    /**
     * Builds a fresh Retrofit per call around the shared client, with the TikFastJson converter
     * for bodies and the RxJava call adapter so service methods can return Rx types; create then
     * yields a proxy implementing the interface.
     */
    private fun <T> createRetrofitService(type: Class<T>, baseUrl : String, okHttpClient: OkHttpClient): T {

        val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(TikFastJsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()

        return retrofit.create<T>(type)
    }

    /**
     * Creates a new amateur environment out of a RubikEnvironment

     * @return A new [IRubikAmateurEnvironment] instance
     */
    private fun createAmateurEnvironment(environment: IRubikEnvironment, pusharoo: Pusharoo, context: Context): IRubikAmateurEnvironment {
        // Anonymous adapter: only getPushManager and amateurLocale add behaviour, every other
        // member forwards its arguments and result to environment unchanged.
        return object : IRubikAmateurEnvironment {
            override fun getPushManager(): IPushManager {
                return object : IPushManager {
                    override fun isSubscribed(name: String): Boolean {
                        // Blocks the calling thread until Pusharoo emits its first list. An empty
                        // list gives null via firstOrNull, which is not SUBSCRIBED, so the result
                        // is false; a stream that completes without emitting makes blockingFirst
                        // throw.
                        return pusharoo.getSubscriptions(listOf(name)).blockingFirst().firstOrNull()?.state == SubscriptionState.SUBSCRIBED
                    }

                    /**
                     * Returns at once: the cancellation runs on the io scheduler and its outcome
                     * reaches PushCompletableObserver, which holds the Handler, on the main
                     * thread.
                     */
                    override fun unSubscribe(name: String, callback: Handler<Boolean>) {
                        pusharoo.updateSubscriptions(listOf(Subscription.cancel(name)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(PushCompletableObserver(context, callback))
                    }

                    /**
                     * Same threading as unSubscribe, but requests a subscription for the given
                     * name.
                     */
                    override fun subscribe(name: String, callback: Handler<Boolean>) {
                        pusharoo.updateSubscriptions(listOf(Subscription.subscribe(name)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(PushCompletableObserver(context, callback))
                    }

                    override fun isPushEnabled(): Boolean {
                        // Push support is read from a boolean resource, so it can differ per
                        // resource configuration.
                        return context.resources.getBoolean(R.bool.push_enabled)
                    }

                }
            }

            override fun makeApiRequest(method: HttpRequestMethod?, url: String?, writeModel: IWriteModel?, callback: HttpResponseCallback<IApiObject>?): Cancellable? {
                return environment.makeApiRequest(method, url, writeModel, callback)
            }

            override fun getAppId(): String {
                return environment.appId
            }

            override fun makeWriteApiRequest(method: HttpRequestMethod?, url: String?, data: IWriteModel?, callback: HttpResponseCallback<IWriteModel>?): Cancellable? {
                return environment.makeWriteApiRequest(method, url, data, callback)
            }

            override fun getUserId(): String? {
                return environment.getUserId()
            }

            override fun persistPreference(key: String?, value: String?) {
                environment.persistPreference(key, value)
            }

            override fun typeOf(`object`: INativeObject?): Class<out INativeObject>? {
                return environment.typeOf(`object`)
            }

            override fun locale(): IRubikLocale? {
                return environment.locale()
            }

            override fun getWriteFactory(): IObjectFactory {
                return environment.writeFactory
            }

            override fun retrievePreference(key: String?): String? {
                return environment.retrievePreference(key)
            }

            override fun getGameManager(): IApi? {
                return environment.gameManager
            }

            override fun getApiFactory(): ObjectFactory? {
                return environment.apiFactory
            }

            override fun amateurLocale(): AmateurI18n {
                // Builds a new AmateurI18n on every call, with null as the first argument and the
                // API locale string from Tickaroo's HTTP config, rather than reusing
                // environment.locale().
                return AmateurI18nFactory().create(null, Tickaroo.getHttpConfig().apiLocaleString)
            }

            override fun log(output: String?) {
                environment.log(output)
            }

        }
    }
}
