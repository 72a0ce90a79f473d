// Stand-in for Play services' TaskExecutors under a renamed name: mainThread is the real main-thread executor.
package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object CastExecutors {
    @JvmField
    val mainThread: Executor = TaskExecutors.MAIN_THREAD
}
