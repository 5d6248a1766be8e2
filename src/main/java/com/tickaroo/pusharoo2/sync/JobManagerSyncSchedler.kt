/*
 * Schedules subscription sync work by adding SyncSubscriptionsJob instances to one job queue,
 * built once per instance. Each schedule method returns a Completable that adds the job only when
 * subscribed. On Lollipop and newer, the framework job scheduler is attached so that the system
 * can wake the queue.
 */
package com.tickaroo.pusharoo2.sync

import android.content.Context
import android.os.Build
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService
import io.reactivex.Completable

class JobManagerSyncSchedler(context: Context) : SyncScheduler {

    internal val jobManager: JobManager

    init {
        // One consumer means queued jobs run one at a time, and delays of persisted jobs are reset
        // when the app restarts.
        val builder = Configuration.Builder(context.applicationContext)
                .id("Pusharoo_Sync_Job_Manager")
                .maxConsumerCount(1)
                .resetDelaysOnRestart()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The service class reads this same jobManager back through Pusharoo, so syncScheduler
            // has to be this implementation.
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context.applicationContext, LollipopJobSchedulerService::class.java))
        }

        // Allows only one consumer at the same time to make sure that updates will be sent in the correct order.

        jobManager = JobManager(builder.build())
    }

    /**
     * Adds a regular job: it starts after its 5000 ms delay and skips the initial forced update.
     */
    override fun scheduleSyncExecution(): Completable {
        return Completable.fromAction { jobManager.addJob(SyncSubscriptionsJob(false)) }
    }

    /**
     * Adds a token-change job: it has no delay and always sends one update, even when nothing is
     * pending.
     */
    override fun schedulePushTokenExecution(): Completable {
        return Completable.fromAction { jobManager.addJob(SyncSubscriptionsJob(true)) }
    }

    /**
     * Adds the same kind of job as a regular sync; the reset itself is decided inside the job from
     * the reset checker's flag.
     */
    override fun scheduleSubscriptionReset(): Completable {
        return Completable.fromAction { jobManager.addJob(SyncSubscriptionsJob(false)) }
    }
}
