/*
 * Reacts to Firebase token refreshes by storing the new token together with the one it replaces,
 * then queuing a token sync job. The stored previous token is later sent to the backend next to
 * the new one when the sync job builds its device.
 */
package com.tickaroo.pusharoo2.fcm

import android.content.Context
import android.support.annotation.VisibleForTesting
import com.google.firebase.iid.FirebaseInstanceIdService
import com.tickaroo.pusharoo2.Pusharoo

class PusharooFirebaseInstanceIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        val context = applicationContext

        scheduleSyncBecauseOfTokenChange(context)

    }

    @VisibleForTesting
    internal fun scheduleSyncBecauseOfTokenChange(context: Context) {
        val pusharoo = Pusharoo.with(context)

        val newToken = pusharoo.pushTokenRetriever.getToken()

        // token can be null if there is no push token available; then there is nothing to sync.
        if (newToken != null) {
            val tokenUntilNow = pusharoo.pushTokenStorage.getCurrentToken()

            // Skips repeated refreshes: if the stored token already equals the new one, nothing is
            // saved and nothing is scheduled.
            if (tokenUntilNow != newToken) {
                pusharoo.pushTokenStorage.saveTokens(newToken, tokenUntilNow)

                // blockingAwait enqueues the job synchronously, so it is queued before
                // onTokenRefresh returns.
                pusharoo.syncScheduler
                        .schedulePushTokenExecution()
                        .blockingAwait()
            }
        }
    }
}
