/*
 * Wraps the Google Play services availability check in a Completable. It completes when services
 * are available or updating, and otherwise fails with a PlayServiceException that carries the
 * status code. The check runs only when the Completable is subscribed, on the subscriber's thread.
 */
package com.tickaroo.pusharoo2.fcm

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tickaroo.pusharoo2.PlayServiceException
import io.reactivex.Completable

class PlayServiceCheckerImpl(private val context: Context) : PlayServiceChecker {

    override fun isPlayServiceAvailable(): Completable {
        return Completable.fromAction {
            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            // Success and a running update complete without throwing an error
            when (result) {
                ConnectionResult.SUCCESS -> return@fromAction
                ConnectionResult.SERVICE_UPDATING -> return@fromAction
                else -> throw PlayServiceException(result)
            }
        }
    }
}
