/*
 * Request body naming the device, an includeCancelled flag and an integer offset for listing
 * subscriptions.
 */
package com.tickaroo.pusharoo2.sync.http

import com.squareup.moshi.Json

internal data class SubscriptionListRequest(
        @Json(name = "device") val device: Device,
        @Json(name = "includeCancelled") val includeCancelled: Boolean,
        @Json(name = "offset") val offset: Int
)
