/*
 * Abstracts where the push token comes from; null means no token is available yet.
 */
package com.tickaroo.pusharoo2.fcm

interface PushTokenRetriever {

    fun getToken(): String?
}
