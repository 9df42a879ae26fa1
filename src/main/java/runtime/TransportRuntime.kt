/*
 * Keeps one process-wide runtime whose Scheduler turns a JobInfoBuilder and an attempt number into
 * a JobScheduler job for JobInfoSchedulerService. initialize builds the runtime from the
 * application context. getInstance throws IllegalStateException until initialize has run, so
 * initialize must come first, and calling it again replaces the instance. The job's name, priority
 * and attempt travel in the job's extras, where the service side can read them back.
 */
package runtime

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * Schedules jobs with Android's JobScheduler for JobInfoSchedulerService. initialize() sets it up.
 */
class TransportRuntime private constructor(context: Context) {
    class Scheduler(private val context: Context) {
        fun schedule(jobInfo: JobInfoBuilder, attempt: Int) {
            val extras = PersistableBundle()
            extras.putString("backendName", jobInfo.name)
            // The priority is stored by enum ordinal, so reordering the Priority constants changes
            // what readers decode.
            extras.putInt("priority", jobInfo.priority.ordinal)
            extras.putInt("attemptNumber", attempt)
            // The job id is the builder's data-class hashCode, so equal name and priority give the
            // same id, and scheduling again replaces the pending job with that id.
            val job = JobInfo.Builder(jobInfo.hashCode(), ComponentName(context, JobInfoSchedulerService::class.java))
                .setMinimumLatency(0)
                .setExtras(extras)
                .build()
            context.getSystemService(JobScheduler::class.java).schedule(job)
        }
    }

    val scheduler = Scheduler(context)

    companion object {
        private var instance: TransportRuntime? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Holding only the application context keeps an Activity out of this static field.
            instance = TransportRuntime(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): TransportRuntime = instance ?: throw IllegalStateException("TransportRuntime is not initialized")
    }
}
