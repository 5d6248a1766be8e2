/*
 * Lets the framework job scheduler reach the job queue by taking it from the Pusharoo instance's
 * sync scheduler.
 */
package com.tickaroo.pusharoo2.sync

import android.annotation.TargetApi
import android.os.Build.VERSION_CODES
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService
import com.tickaroo.pusharoo2.Pusharoo

@TargetApi(VERSION_CODES.LOLLIPOP)
class LollipopJobSchedulerService : FrameworkJobSchedulerService() {

    override fun getJobManager(): JobManager {
        val pusharoo = Pusharoo.with(applicationContext)
        // The cast throws a ClassCastException when syncScheduler is any other SyncScheduler.
        return (pusharoo.syncScheduler as JobManagerSyncSchedler).jobManager
    }
}
