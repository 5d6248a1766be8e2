package com.tickaroo.common.utils.foregroundManager

/**
 * Told when the app as a whole leaves the foreground (no activity started) and comes back.
 */
interface ApplicationForegroundCallbacks {

    fun onApplicationPaused()

    fun onApplicationResumed()
}
