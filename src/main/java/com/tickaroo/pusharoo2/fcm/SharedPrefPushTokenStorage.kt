/*
 * Persists the current and previous push tokens in a private shared preferences file. Either
 * getter returns null when no value was stored.
 */
package com.tickaroo.pusharoo2.fcm

import android.content.Context
import android.content.SharedPreferences

class SharedPrefPushTokenStorage(context: Context) : PushTokenStorage {

    private val SHARED_PREF_NAME = "PusharooRegistrar"
    private val SHARED_PREF_REG_ID = "regid"
    private val SHARED_PREF_PREVIOUS_REG_ID = "prevregid"

    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    override fun getCurrentToken(): String? {
        return sharedPrefs.getString(SHARED_PREF_REG_ID, null)
    }

    override fun getPreviousToken(): String? {
        return sharedPrefs.getString(SHARED_PREF_PREVIOUS_REG_ID, null)
    }

    /**
     * @param currentToken the current push token
     * @param previousToken can be null if there is no previous token
     */
    override fun saveTokens(currentToken: String, previousToken: String?) {

        val edit = sharedPrefs.edit()
        edit.putString(SHARED_PREF_REG_ID, currentToken)
        // A null previousToken removes this key, so after a first registration getPreviousToken
        // returns null.
        edit.putString(SHARED_PREF_PREVIOUS_REG_ID, previousToken)

        // commit writes synchronously, so both tokens are stored together before saveTokens
        // returns.
        edit.commit()
    }

}
