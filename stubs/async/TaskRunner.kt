// Stand-in for the bolts-style Task.call used by React Native (renamed async.TaskRunner): the members this app calls.
package async

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

object TaskRunner {
    /** Runs [callable] on [executor]; the future holds its result. */
    @JvmStatic
    fun <T> call(callable: Callable<T>, executor: Executor): Future<T> {
        val task = FutureTask(callable)
        executor.execute(task)
        return task
    }
}
