// Stand-in for Expo's LocationTaskConsumer: the members this app calls (finishing the job a task ran in; the location task's completion).
package expo.modules.location.taskConsumers;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.Map;

public final class LocationTaskConsumer {
    private LocationTaskConsumer() {
    }

    /** Tells the job service the job is done; the task's response map is not needed to finish it. */
    public static void finishJob(JobService jobService, JobParameters params, Map<String, Object> response) {
        jobService.jobFinished(params, false);
    }

    /** Handles the completion of [task], a location request of [consumer]. Not available in this build. */
    public static void b(LocationTaskConsumer consumer, com.google.android.gms.tasks.Task task) {
        throw new UnsupportedOperationException("Expo location tasks are not part of this build");
    }
}
