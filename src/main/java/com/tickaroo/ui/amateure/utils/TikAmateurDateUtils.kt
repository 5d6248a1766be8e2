/*
 * Formats Unix timestamps given in seconds as day, date and time strings. The formatters are built
 * once, on first use, with the locale from the Tickaroo HTTP config.
 */
package com.tickaroo.ui.amateure.utils

import com.tickaroo.common.config.Tickaroo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TikAmateurDateUtils {

    companion object {
        /**
         * Each formatter is created lazily, so the config locale must be set before the first
         * call. A locale change after that is not seen, and the device's default time zone is
         * used.
         */
        val longDayDateFormat: DateFormat by lazy { SimpleDateFormat("EEEE, dd. MMMM yyyy", Tickaroo.getHttpConfig().locale) }
        val shortDayDateFormat: DateFormat by lazy { SimpleDateFormat("EE, dd. MMMM yyyy", Tickaroo.getHttpConfig().locale) }
        val dateTimeFormat: DateFormat by lazy { SimpleDateFormat("dd. MMMM yyyy, HH:mm", Tickaroo.getHttpConfig().locale) }
        val dateFormat: DateFormat by lazy { SimpleDateFormat("dd. MMMM yyyy", Tickaroo.getHttpConfig().locale) }
        val timeFormat: DateFormat by lazy { SimpleDateFormat("HH:mm", Tickaroo.getHttpConfig().locale) }

        /**
         * Seconds are multiplied by 1000 to get the milliseconds Date expects, so 86400 becomes
         * one day after the epoch.
         */
        fun getLongDayDate(timestamp: Long): String {
            return longDayDateFormat.format(Date(timestamp*1000))
        }

        fun getShortDayDate(timestamp: Long):String {
            return shortDayDateFormat.format(Date(timestamp*1000))
        }

        fun getDateTime(timestamp: Long):String {
            // The German " Uhr" suffix is appended only to outputs that end in a time.
            return dateTimeFormat.format(Date(timestamp*1000))+" Uhr"
        }

        fun getDate(timestamp: Long):String {
            return dateFormat.format(Date(timestamp*1000))
        }

        fun getTime(timestamp: Long):String {
            return timeFormat.format(Date(timestamp*1000))+" Uhr"
        }
    }
}
