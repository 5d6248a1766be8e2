/*
 * Lets Moshi write SubscriptionState as a plain JSON string and read it back; register an instance
 * on a Moshi builder.
 */
package com.tickaroo.pusharoo2.sync.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.tickaroo.pusharoo2.SubscriptionState

internal class MoshiSubscriptionStateAdapter {

    @ToJson
    fun toJson(s: SubscriptionState): String = s.toString()

    @FromJson
    fun fromJson(s: String): SubscriptionState = SubscriptionState.fromString(s)

}
