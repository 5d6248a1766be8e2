/*
 * Lists subscription states and maps each to a one-letter code; toString and fromString are
 * inverses.
 */
package com.tickaroo.pusharoo2

enum class SubscriptionState  {

    SUBSCRIBED,
    CANCELED;

    override fun toString(): String =
        when(this) {
            SUBSCRIBED -> "s"
            CANCELED -> "c"
        }

    companion object {
        /**
         * Matching is case-sensitive, so "S" throws.
         */
        fun fromString(str: String) : SubscriptionState =
            when(str) {
                "s" -> SUBSCRIBED
                "c" -> CANCELED
                else -> throw IllegalArgumentException("'$str' is not a valid state")
            }
    }



}
