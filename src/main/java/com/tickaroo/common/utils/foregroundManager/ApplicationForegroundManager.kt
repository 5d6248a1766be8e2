package com.tickaroo.common.utils.foregroundManager

/**
 * Counts the started activities: the first start resumes the app, the last stop pauses it.
 */
class ApplicationForegroundManager(private val callbacks: ApplicationForegroundCallbacks) {

    private var startedActivities = 0

    fun onActivityStarted() {
        startedActivities++
        if (startedActivities == 1) {
            callbacks.onApplicationResumed()
        }
    }

    fun onActivityStopped() {
        if (startedActivities > 0) {
            startedActivities--
            if (startedActivities == 0) {
                callbacks.onApplicationPaused()
            }
        }
    }

    companion object {
        const val TAG = "ForegroundManager"
    }
}
