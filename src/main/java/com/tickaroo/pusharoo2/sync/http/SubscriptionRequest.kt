/*
 * Request body that pairs a Device with the Subscription list, under the keys "device" and
 * "subscriptions".
 */
package com.tickaroo.pusharoo2.sync.http

import com.squareup.moshi.Json
import com.tickaroo.pusharoo2.Subscription

internal data class SubscriptionRequest(
        @Json(name = "device") val device: Device,
        @Json(name = "subscriptions") val subscriptions: List<Subscription>
)
