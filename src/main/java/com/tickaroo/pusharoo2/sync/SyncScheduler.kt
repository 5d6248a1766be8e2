/*
 * Declares the three ways to queue subscription sync work, each as a Completable.
 */
package com.tickaroo.pusharoo2.sync

import io.reactivex.Completable

interface SyncScheduler {

    fun scheduleSyncExecution(): Completable

    fun schedulePushTokenExecution(): Completable

    fun scheduleSubscriptionReset(): Completable
}
