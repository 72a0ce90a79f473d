// Stand-in for Expo's BackgroundRemoteNotificationTaskConsumer: the member this app calls (finishing the job a task ran in).
package expo.modules.notifications.notifications.background;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.Map;

public final class BackgroundRemoteNotificationTaskConsumer {
    private BackgroundRemoteNotificationTaskConsumer() {
    }

    /** Tells the job service the job is done; the task's response map is not needed to finish it. */
    public static void finishJob(JobService jobService, JobParameters params, Map<String, Object> response) {
        jobService.jobFinished(params, false);
    }
}
