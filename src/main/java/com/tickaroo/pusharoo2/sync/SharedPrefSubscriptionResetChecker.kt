/*
 * Stores a reset-requested flag in private shared preferences and mirrors it in a BehaviorSubject.
 * Observers get the latest value when they subscribe and every later change. A write reaches the
 * subject only after its commit succeeds.
 */
package com.tickaroo.pusharoo2.sync

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SharedPrefSubscriptionResetChecker(context: Context) : SubscriptionResetChecker {

    private val SHARED_PREF_NAME = "PusharooResetRequired"
    private val SHARED_PREF_RESET_REQUESTED = "resetRequested"

    private val sharedPrefs: SharedPreferences

    /**
     * Serializes writes, so the order of values on disk matches the order pushed to the subject.
     */
    private val writeLock = Any()
    private val subject: BehaviorSubject<Boolean>

    init {
        sharedPrefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val initiallyResetRequested = sharedPrefs.getBoolean(SHARED_PREF_RESET_REQUESTED, false)
        // Seeded from disk, defaulting to false, so the first subscriber sees the persisted value.
        subject = BehaviorSubject.createDefault(initiallyResetRequested)
    }

    override fun setResetSubscriptionRequested(reset: Boolean): Completable {
        return Completable.fromAction {
            synchronized(writeLock) {
                val edit = sharedPrefs.edit()
                edit.putBoolean(SHARED_PREF_RESET_REQUESTED, reset)

                // A failed commit fails the Completable and leaves the subject unchanged.
                if (!edit.commit()) {
                    throw RuntimeException("Couldn't save value $reset to shared preferences")
                }

                subject.onNext(reset)
            }
        }
    }

    override fun isResetSubscriptionRequested(): Observable<Boolean> {
        // Repeated values are dropped; setting true twice delivers true only once.
        return subject.distinctUntilChanged()
    }
}
