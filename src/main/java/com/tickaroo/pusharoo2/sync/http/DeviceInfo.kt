/*
 * Holds the Device description fields without the tokens or the type, and has no JSON name
 * annotations.
 */
package com.tickaroo.pusharoo2.sync.http

internal data class DeviceInfo(
        internal val vendor: String?,
        internal var model: String?,
        internal val os: String?,
        internal val bundleId: String?,
        internal val bundleVersion: String?
)
