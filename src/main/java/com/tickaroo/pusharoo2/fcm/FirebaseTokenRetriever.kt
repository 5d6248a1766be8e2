/*
 * Reads the push token from FirebaseInstanceId; the result may be null.
 */
package com.tickaroo.pusharoo2.fcm

import com.google.firebase.iid.FirebaseInstanceId

class FirebaseTokenRetriever : PushTokenRetriever {

    override fun getToken(): String? {
        return FirebaseInstanceId.getInstance().token
    }
}
