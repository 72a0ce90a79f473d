/*
 * Bridges TaskExecutionCallback completion back to a JobService: when a task reports onFinished
 * with its result map, the stored service, job parameters and map go to the finishJob method of
 * the geofencing, location or background remote notification consumer, selected by kind.
 */
package expo.modules.location.taskConsumers;

import android.app.job.JobParameters;
import android.app.job.JobService;

import expo.modules.interfaces.taskManager.TaskExecutionCallback;
import expo.modules.notifications.notifications.background.BackgroundRemoteNotificationTaskConsumer;

import java.util.Map;

/** Finishes the job through one of the task consumers, chosen by {@code kind}. */
public final class TaskConsumerCallback implements TaskExecutionCallback {
    public final int kind;
    public final JobService jobService;
    /**
     * The service and parameters are only forwarded here, never read or changed.
     */
    public final JobParameters jobParameters;

    public TaskConsumerCallback(JobService jobService, JobParameters jobParameters, int i) {
        this.kind = i;
        this.jobService = jobService;
        this.jobParameters = jobParameters;
    }

    @Override
    public final void onFinished(Map map) {
        switch (this.kind) {
            case 0:
                GeofencingTaskConsumer.finishJob(this.jobService, this.jobParameters, map);
                return;
            case 1:
                LocationTaskConsumer.finishJob(this.jobService, this.jobParameters, map);
                return;
            // Kinds 0 and 1 are explicit; every other value routes to the background remote
            // notification consumer.
            default:
                BackgroundRemoteNotificationTaskConsumer.finishJob(this.jobService, this.jobParameters, map);
                return;
        }
    }
}
