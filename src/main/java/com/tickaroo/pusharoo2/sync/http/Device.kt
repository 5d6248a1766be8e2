/*
 * Moshi-serialized device record sent as the "device" object in subscription requests, with JSON
 * keys matching the property names.
 */
package com.tickaroo.pusharoo2.sync.http

import com.squareup.moshi.Json

/**
 * The type property defaults to "gcm" when the constructor call omits it.
 */
internal data class Device(
        @Json(name = "wastoken") val wastoken: String?,
        @Json(name = "token") val token: String,
        @Json(name = "type") val type: String = "gcm",
        @Json(name = "vendor") val vendor: String?,
        @Json(name = "model") private var model: String?,
        @Json(name = "os") val os: String?,
        @Json(name = "bundleId") val bundleId: String?,
        @Json(name = "bundleVersion") val bundleVersion: String?
)
