/*
 * Keeps push subscriptions in a local DAO and hands syncing them with a backend to a scheduler,
 * exposing the results as Rx streams. The with() factory builds one shared instance from an auth
 * token string resource, device details and application-context components. Construction also
 * builds the Retrofit backend client and registers the instance as the singleton. Writes go
 * through the DAO first and then schedule a sync or reset. Reads are DAO observables with
 * consecutive equal emissions dropped.
 */
package com.tickaroo.pusharoo2

import android.content.Context
import android.os.Build
import android.support.annotation.CheckResult

import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.tickaroo.pusharoo.R
import com.tickaroo.pusharoo2.db.SubscriptionDao
import com.tickaroo.pusharoo2.fcm.FirebaseTokenRetriever
import com.tickaroo.pusharoo2.fcm.PlayServiceChecker
import com.tickaroo.pusharoo2.fcm.PlayServiceCheckerImpl
import com.tickaroo.pusharoo2.fcm.PushTokenRetriever
import com.tickaroo.pusharoo2.fcm.PushTokenStorage
import com.tickaroo.pusharoo2.fcm.SharedPrefPushTokenStorage
import com.tickaroo.pusharoo2.sync.JobManagerSyncSchedler
import com.tickaroo.pusharoo2.sync.PushBackend
import com.tickaroo.pusharoo2.sync.SharedPrefSubscriptionResetChecker
import com.tickaroo.pusharoo2.sync.SubscriptionResetChecker
import com.tickaroo.pusharoo2.sync.SyncScheduler
import com.tickaroo.pusharoo2.sync.http.DeviceInfo
import com.tickaroo.pusharoo2.sync.http.MoshiSubscriptionStateAdapter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every construction, including direct internal use, replaces the shared INSTANCE that with()
 * returns.
 */
class Pusharoo internal constructor(
        internal val dao: SubscriptionDao,
        internal val pushTokenStorage: PushTokenStorage,
        internal val pushTokenRetriever: PushTokenRetriever,
        internal val syncScheduler: SyncScheduler,
        internal val backendAuthToken: String,
        private val playServiceChecker: PlayServiceChecker,
        internal val resetChecker: SubscriptionResetChecker,
        internal val deviceInfo: DeviceInfo,
        backendUrl: String) {
    internal val pushBackend: PushBackend

    init {
        // The extra Moshi adapter handles subscription state values, and the call adapter lets
        // backend methods return RxJava 2 types.
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(MoshiSubscriptionStateAdapter())
                .build()
        // Retrofit rejects a base URL that does not end with a slash, so backendUrl must end with
        // one.
        pushBackend = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(backendUrl)
                .build()
                .create<PushBackend>(PushBackend::class.java)
        INSTANCE = this
    }

    /**
     * The availability check runs first, so a failure there stops the DAO write and the sync
     * scheduling; the write finishes before the sync is scheduled.
     */
    fun updateSubscriptions(subsciptions: List<Subscription>): Completable {
        return playServiceChecker.isPlayServiceAvailable()
                .andThen(dao.insertOrUpdate(subsciptions))
                .andThen(syncScheduler.scheduleSyncExecution())
    }

    /**
     * Consecutive emissions that compare equal are dropped, so observers see only changes.
     */
    @CheckResult
    fun getSubscriptions(channelName: List<String>): Observable<List<Subscription>> {
        return dao.getSubscriptions(channelName)
                .distinctUntilChanged()
    }

    @CheckResult
    fun getSubscriptionsInclSubChannel(channelNamePrefixes: List<String>): Observable<List<Subscription>> {
        return dao.getSubscriptionsInclSubChannels(channelNamePrefixes)
                .distinctUntilChanged()
    }

    /**
     * The reset flag is set before clearing so isPending turns true at once. If clear fails, the
     * flag is set back to false and the original error is re-emitted. A failure while scheduling
     * the reset leaves the flag set.
     */
    @CheckResult
    fun resetSubscriptions(): Completable {
        return resetChecker.setResetSubscriptionRequested(true)
                .andThen(dao.clear()
                        .onErrorResumeNext { error ->
                            resetChecker.setResetSubscriptionRequested(false)
                                    .andThen(Completable.error(error))
                        }
                        .andThen(syncScheduler.scheduleSubscriptionReset()))
    }

    @CheckResult
    fun isPending(): Observable<Boolean> {
        // combineLatest emits only after both sources have emitted once. The result is true when
        // any pending subscription exists or a reset is requested: an empty pending list with the
        // flag true gives true.
        return Observable.combineLatest(
                arrayOf<ObservableSource<Boolean>>(
                        dao.getPendingSubscriptions()
                                .map { subscriptions -> subscriptions.isNotEmpty() }
                                .distinctUntilChanged(),
                        resetChecker.isResetSubscriptionRequested()),
                Function<Array<Any>, Boolean> { values -> values[0] as Boolean || values[1] as Boolean })
                .distinctUntilChanged()
    }

    companion object {
        /**
         * Null until with() or a constructor call sets it.
         */
        internal var INSTANCE: Pusharoo? = null

        /**
         * Synchronized so that concurrent first calls build only one instance.
         */
        @Synchronized
        fun with(context: Context): Pusharoo {
            if (INSTANCE == null) {
                val authToken = context.getString(R.string.pusharoo_backend_auth_token)

                // Failing here stops construction, so INSTANCE stays null and the next call tries
                // again.
                if (authToken.isEmpty()) {
                    throw IllegalArgumentException("Backend auth token is empty. The auth token is needed to sync subscriptions with the backend. You have to provide a valid auth token with string resource id R.string.pusharoo_backend_auth_token")
                }

                // Package name and version fall back to null one by one; if anything else throws,
                // every field is null.
                val deviceInfo = try {
                    DeviceInfo(
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.VERSION.RELEASE,
                            try {
                                context.packageName
                            } catch (t: Throwable) {
                                null
                            },
                            try {
                                context.packageManager.getPackageInfo(context.applicationContext.packageName, 0).versionName
                            } catch (t: Throwable) {
                                null
                            }
                    )
                } catch (t: Throwable) {
                    DeviceInfo(null, null, null, null, null)
                }

                // Every component gets the application context, so the singleton never holds an
                // Activity or other short-lived context.
                INSTANCE = Pusharoo(
                        SubscriptionDao(context.applicationContext),
                        SharedPrefPushTokenStorage(context.applicationContext),
                        FirebaseTokenRetriever(),
                        JobManagerSyncSchedler(context.applicationContext),
                        authToken,
                        PlayServiceCheckerImpl(context.applicationContext),
                        SharedPrefSubscriptionResetChecker(context.applicationContext),
                        deviceInfo,
                        // The push server can be pointed elsewhere (e.g. at this machine) with a system property.
                        System.getProperty("pusharoo.backend_url", "https://pushservice.backend.example/"))
            }

            // Non-null here because it either existed already or was just assigned.
            return INSTANCE!!
        }
    }
}
