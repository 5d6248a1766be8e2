/*
 * Holds process-wide ticker settings as companion statics: intent keys, request codes, a
 * replaceable ref handler, and proxies for comments and tickers. The ticker proxy can be assigned
 * only once. getTickerProxy installs a default proxy built on the shared API provider when none
 * yields an instance, so later calls reuse it.
 */
package com.tickaroo.common.config

import android.app.Activity
import android.content.Context

import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.proxy.ITikCommentsProxy
import com.tickaroo.common.proxy.ITikTickerProxy
import com.tickaroo.common.proxy.TikTickerDefaultProxy

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class TikTickerConfig {

    companion object {
        @JvmField
        var INTENT_EXTRA_ABSTRACT_REF: String = "abstract_ref"

        const val REQUEST_CREATE_TICKER = 1000

        const val REQUEST_EDIT_TICKER = 4000

        @JvmField
        val NEXT_REF: String = "com.tickaroo.common.config.exit_process_ref"
        const val REQUEST_NEXT_REF = 7001

        @JvmStatic
        var refHandler : ITikRefHandler = object : ITikRefHandler {
            override fun handleRef(activity: Activity, abstractRef: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?): Boolean {
                return false
            }

            override fun handleRef(context: Context, abstractRef: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?): Boolean {
                return false
            }
        }

        // Proxies
        @JvmStatic
        var commentsProxy : ITikCommentsProxy? = null
            get() = field?.instance

        @JvmStatic
        var tickerProxy : ITikTickerProxy? = null
            set(tickerProxy) {
                if (field != null) {
                    throw IllegalArgumentException("ITikTickerProxy already set!")
                }
                field = tickerProxy
            }

        @JvmStatic fun getTickerProxy(context: Context) : ITikTickerProxy {
            val instance = tickerProxy?.instance
            return if (instance != null) {
                instance
            } else {
                val defaultProxy = TikTickerDefaultProxy(TickarooApiProvider.getSingleton(context))
                tickerProxy = defaultProxy
                defaultProxy.instance
            }
        }
    }
}
