package com.tickaroo.pusharoo2.sync

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Holds a persisted flag telling the sync job to reset subscriptions on the backend before
 * updating.
 */
interface SubscriptionResetChecker {


    /**
     * This method should be executed from a backgroundthread because it does blocking IO.
     */
    fun setResetSubscriptionRequested(reset: Boolean): Completable

    /**
     * Gives a hot observable that will always immediately after subscription return the most recent value from internal persistence
     * and then as soon as a value has been set via [setResetSubscriptionRequested] a new value will be given to it.
     * In general an {@code onNext} will be called at max once for a unique value for each and every one of the subscripers. This means
     * if you subscribe for every new value that observable will implicitly have distinctUntilChanged() semantics. There is no need to call
     * distinctUntilChanged() again on the observable returned by this method.
     */
    fun isResetSubscriptionRequested(): Observable<Boolean>
}
