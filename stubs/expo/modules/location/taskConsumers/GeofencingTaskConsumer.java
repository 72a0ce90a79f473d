// Stand-in for Expo's GeofencingTaskConsumer: the member this app calls (finishing the job a task ran in).
package expo.modules.location.taskConsumers;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.Map;

public final class GeofencingTaskConsumer {
    private GeofencingTaskConsumer() {
    }

    /** Tells the job service the job is done; the task's response map is not needed to finish it. */
    public static void finishJob(JobService jobService, JobParameters params, Map<String, Object> response) {
        jobService.jobFinished(params, false);
    }
}
