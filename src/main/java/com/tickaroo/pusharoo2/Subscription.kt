/*
 * Models a push channel subscription as a value serialized with Moshi, with state read from and
 * written to the "status" JSON field. The companion factories build subscribed or canceled
 * instances: subscribe enforces the expiry bound, while both cancel variants construct directly.
 * Equality and hashing combine channel, expiry and state.
 */
package com.tickaroo.pusharoo2

import com.squareup.moshi.Json

data class Subscription(
    @Json(name = "channel") val channel: String,
    @Json(name = "expiresAt") val expiresAt: Long,
    @Json(name = "status") val state: SubscriptionState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Subscription

        if (channel != other.channel) return false
        if (expiresAt != other.expiresAt) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String =
            "Subscription(channel='$channel', expiresAt=$expiresAt, state=$state)"

    companion object {
        /**
         * Maximum expiry timestamp, limited to an unsigned 32bit value
         */
        private val MAX_EXPIRES_AT = 4294967295L

        /**
         * Omitting expiresAt gives the maximum; 4294967296 fails require with
         * IllegalArgumentException, while negative values pass.
         */
        fun subscribe(channel: String, expiresAt: Long = MAX_EXPIRES_AT): Subscription {
            require(expiresAt <= MAX_EXPIRES_AT,
                    {"Expires at timestamp must be <= $MAX_EXPIRES_AT, but was $expiresAt > $MAX_EXPIRES_AT"})
            return Subscription(channel, expiresAt, SubscriptionState.SUBSCRIBED)
        }

        fun cancel(channel: String) : Subscription =
                Subscription(channel, MAX_EXPIRES_AT, SubscriptionState.CANCELED)

        /**
         * Keeps channel and expiry, so canceling one that expires at 1000 gives a CANCELED copy
         * still expiring at 1000.
         */
        fun cancel(subscription: Subscription): Subscription =
                Subscription(subscription.channel, subscription.expiresAt, SubscriptionState.CANCELED)
    }

}
