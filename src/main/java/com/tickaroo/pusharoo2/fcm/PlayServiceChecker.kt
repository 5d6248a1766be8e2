/*
 * Declares a check for Google Play services availability, reported as a Completable.
 */
package com.tickaroo.pusharoo2.fcm

import io.reactivex.Completable

interface PlayServiceChecker {

    fun isPlayServiceAvailable(): Completable
}
