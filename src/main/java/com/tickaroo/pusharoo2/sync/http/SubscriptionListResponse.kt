/*
 * Parsed list reply: the JSON "items" array fills subscriptions, next to an integer limit.
 */
package com.tickaroo.pusharoo2.sync.http

import com.squareup.moshi.Json
import com.tickaroo.pusharoo2.Subscription

internal data class SubscriptionListResponse(
        @Json(name = "items") val subscriptions: List<Subscription>,
        @Json(name = "limit") val limit: Int
)
