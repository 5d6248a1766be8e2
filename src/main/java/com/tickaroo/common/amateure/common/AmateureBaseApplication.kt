/*
 * Base application that tracks whether any activity is started and pauses TikRubik sync 30 seconds
 * after the app goes to the background, resuming it when the app returns. onCreate forwards every
 * activity start and stop to an ApplicationForegroundManager built with this application, whose
 * onApplicationPaused and onApplicationResumed are the foreground callbacks. A pending pause lives
 * in the pauseSyncHandler and pauseSyncRunnable pair: pausing replaces it, resuming cancels it,
 * and running it clears it.
 */
package com.tickaroo.common.amateure.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.support.multidex.MultiDexApplication
import android.util.Log
import com.tickaroo.common.amateure.di.AppComponent
import com.tickaroo.common.utils.foregroundManager.ApplicationForegroundCallbacks
import com.tickaroo.common.utils.foregroundManager.ApplicationForegroundManager
import com.tickaroo.common.utils.foregroundManager.ForegroundActivityLifecycleCallbacks
import com.tickaroo.rubik.ITikRubikCallback
import com.tickaroo.rubik.TikRubik

abstract class AmateureBaseApplication : MultiDexApplication(), ITikRubikCallback, ApplicationForegroundCallbacks {

    lateinit var appComponent: AppComponent

    private lateinit var foregroundManager : ApplicationForegroundManager
    /**
     * Both fields are set while a delayed pause is pending and reset to null once the pause has
     * run.
     */
    private var pauseSyncHandler : Handler? = null
    private var pauseSyncRunnable : Runnable? = null

    /**
     * Delay in milliseconds: 30000 is 30 seconds.
     */
    private val SYNC_PAUSE_TIME = 30000

    override fun onCreate() {
        super.onCreate()

        fixSamsungMemoryLeak()

        // Must exist before the lifecycle callbacks below are registered, since they call into it.
        foregroundManager = ApplicationForegroundManager(this)

        registerActivityLifecycleCallbacks(object : ForegroundActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                Log.d(ApplicationForegroundManager.TAG, "onActivityStarted: ${activity.javaClass.canonicalName}")
                foregroundManager.onActivityStarted()
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d(ApplicationForegroundManager.TAG, "onActivityStopped: ${activity.javaClass.canonicalName}")
                foregroundManager.onActivityStopped()
            }
        })
    }

    /**
     * Initializes Samsung's clipboard UI manager with the application context via reflection,
     * so it does not hold on to an activity context.
     */
    protected fun fixSamsungMemoryLeak() {
        if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
            var cls: Class<*>
            try {
                cls = Class.forName("android.sec.clipboard.ClipboardUIManager")
                val m = cls.getDeclaredMethod("getInstance", Context::class.java)
                m.isAccessible = true
                // The null receiver means getInstance is called as a static method; any failure
                // here lands in the catch and is ignored.
                m.invoke(null, this)
            } catch (e: Exception) {
                // class or method not available on this device
            }

        }
    }

    override fun onApplicationPaused() {
        Log.d(ApplicationForegroundManager.TAG, "onApplicationPaused -> sync will be paused in $SYNC_PAUSE_TIME Milliseconds")

        // Cancels an earlier pending pause, so repeated pauses leave only one delayed runnable.
        removePausingCallbacks()

        // Handler() without a Looper argument binds to the calling thread's Looper, so the
        // runnable runs on that thread.
        pauseSyncHandler = Handler()
        pauseSyncRunnable = Runnable {
            // If the API is null when the timer fires, no pause happens and the fields stay set.
            if (TikRubik.getSingleton().api != null) {
                Log.d(ApplicationForegroundManager.TAG, "run -> pausing Sync now")
                TikRubik.getSingleton().api.pauseSync()

                pauseSyncHandler = null
                pauseSyncRunnable = null
            }
        }

        pauseSyncHandler?.postDelayed(pauseSyncRunnable, SYNC_PAUSE_TIME.toLong())
    }

    override fun onApplicationResumed() {
        removePausingCallbacks()

        // Resume is requested on every resume, even when no pause ever ran.
        if (TikRubik.getSingleton().api != null) {
            Log.d(ApplicationForegroundManager.TAG, "We are resuming Sync now")
            TikRubik.getSingleton().api.resumeSync()
        }
    }

    private fun removePausingCallbacks() {
        // Only removes the callback; the fields keep their values until onApplicationPaused
        // replaces them.
        if (pauseSyncHandler != null && pauseSyncRunnable != null) {
            Log.d(ApplicationForegroundManager.TAG, "removing sync pause callbacks since we entered foreground again")
            pauseSyncHandler?.removeCallbacks(pauseSyncRunnable)
        }
    }
}
