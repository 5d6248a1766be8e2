package com.tickaroo.pusharoo2.fcm

/**
 * Keeps the current and the preceding token so both can be sent to the backend together.
 */
interface PushTokenStorage {

    /**
     * @return currently registered push token
     */
    fun getCurrentToken(): String?

    /**
     * @return previously registered push token
     */
    fun getPreviousToken(): String?

    fun saveTokens(currentToken: String, previousToken: String?)
}
