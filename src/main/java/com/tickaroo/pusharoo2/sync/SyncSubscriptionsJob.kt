/*
 * Runs as a persisted background job that sends pending subscription changes to the backend, first
 * sending a reset if one was requested. Each batch is read from the dao and posted with a device
 * built from the current and previous push tokens. The dao's after-sync step then runs, and
 * reading is repeated until nothing is pending. A thrown error fails the run, and
 * shouldReRunOnThrowable schedules a retry.
 */
package com.tickaroo.pusharoo2.sync

import android.content.Context
import android.support.annotation.VisibleForTesting
import android.support.annotation.WorkerThread
import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.tickaroo.pusharoo2.Pusharoo
import com.tickaroo.pusharoo2.Subscription
import com.tickaroo.pusharoo2.sync.http.Device
import com.tickaroo.pusharoo2.sync.http.SubscriptionRequest

/**
 * Needs network, is persisted across restarts, and shares "SyncGroup" with every other sync job,
 * so the queue runs them one at a time. Token-change jobs start at once (delay 0); others wait
 * 5000 ms.
 */
class SyncSubscriptionsJob(private val invokedByTokenChange: Boolean) : Job(Params(1)
        .requireNetwork()
        .groupBy("SyncGroup")
        .delayInMs((if (invokedByTokenChange) 0 else 5000).toLong())
        .persist()) {

    @Throws(Throwable::class)
    override fun onRun() {
        val context = applicationContext

        runSync(context, invokedByTokenChange)
    }


    @WorkerThread
    @VisibleForTesting
    @Throws(Throwable::class)
    internal fun runSync(context: Context, invokedByTokenChange: Boolean) {
        val pusharoo = Pusharoo.with(context)
        val dao = pusharoo.dao

        // Any requested reset is sent before any of the update calls below.
        resetSubscriptionsIfRequested(pusharoo)

        // On a token change, one update is sent even with an empty pending list, so the backend
        // receives the new device token.
        if (invokedByTokenChange) {
            val pendingSubscriptions = dao.getPendingSubscriptions().blockingFirst()
            syncSubscriptions(pusharoo, pendingSubscriptions)
        }

        // we need to check once more if something has changed. So, here we sync one by one again

        var pendingSubscriptions = dao.getPendingSubscriptions().blockingFirst()

        // Each round sends whatever is pending at that moment, so changes made while a request is
        // in flight are picked up in the next round.
        while (!pendingSubscriptions.isEmpty()) {
            syncSubscriptions(pusharoo, pendingSubscriptions)
            pendingSubscriptions = dao.getPendingSubscriptions().blockingFirst()
        }
    }

    @Throws(Throwable::class)
    private fun syncSubscriptions(pusharoo: Pusharoo, pendingSubscriptions: List<Subscription>) {
        // Checked again before every batch, so a reset requested during the loop is sent before
        // the next update.
        resetSubscriptionsIfRequested(pusharoo)

        val device = buildDevice(pusharoo)

        // The dao step runs only after update completes; if update fails, blockingAwait throws,
        // the dao step is skipped and the job's retry handling takes over.
        pusharoo.pushBackend.update(pusharoo.backendAuthToken, SubscriptionRequest(device, pendingSubscriptions))
                .doOnError { Log.d("SYNC Error", "SYNC Error: ") }
                .andThen(pusharoo.dao.afterSyncDeleteCanceledAndUpdatePending(pendingSubscriptions))
                .blockingAwait()
    }

    @Throws(Throwable::class)
    private fun resetSubscriptionsIfRequested(pusharoo: Pusharoo) {
        // blockingFirst returns right away, because the checker emits its latest value on
        // subscribe.
        if (pusharoo.resetChecker.isResetSubscriptionRequested().blockingFirst()) {

            // The reset goes out with an empty subscription list, and the flag is cleared only
            // after the backend call succeeds, so a failed reset is tried again on the next run.
            pusharoo.pushBackend.reset(pusharoo.backendAuthToken, SubscriptionRequest(buildDevice(pusharoo), emptyList<Subscription>()))
                    .andThen(pusharoo.resetChecker.setResetSubscriptionRequested(false))
                    .blockingAwait()
        }

    }

    @Throws(IllegalStateException::class)
    private fun buildDevice(pusharoo: Pusharoo): Device {
        // Without a token the run fails and is retried later.
        val pushToken = pusharoo.pushTokenRetriever.getToken() ?: throw IllegalStateException("No Firebase / GCM Token available yet.")

        val previousPushToken = pusharoo.pushTokenStorage.getPreviousToken()

        // Identical tokens abort the run instead of sending them; the retry reads both tokens
        // again.
        if (previousPushToken == pushToken) {
            throw IllegalStateException("Current Push Token and Previous Push Token are the same. "
                    + "That might have been caused because of renewing push token async while loading previous token from token store. "
                    + "Most likely this issue is resolved with next retry")
        }

        val deviceInfo = pusharoo.deviceInfo

        val bundleVersion = deviceInfo.bundleVersion
        val bundleId = deviceInfo.bundleId
        val model = deviceInfo.model
        val os = deviceInfo.os
        val vendor = deviceInfo.vendor

        // The third constructor parameter keeps its default value
        return Device(previousPushToken, pushToken, vendor = vendor, model = model, os = os, bundleId = bundleId, bundleVersion = bundleVersion)
    }


    override fun onAdded() {

    }

    protected override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    /**
     * Every failure asks for a retry whose delay grows exponentially with runCount, starting from
     * a 1000 ms base.
     */
    protected override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        return RetryConstraint.createExponentialBackoff(runCount, 1000)
    }
}
