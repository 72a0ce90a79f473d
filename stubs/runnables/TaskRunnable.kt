// Stand-in for an R8-merged Bolts runnable (renamed package): the kind this app builds (11: run a callable into a task source).
package runnables

import java.util.concurrent.Callable
import sources.TaskSource

class TaskRunnable(
    val callable: Callable<*>,
    val source: TaskSource,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (kind != 11) throw IllegalStateException("Unknown TaskRunnable kind $kind")
        try {
            source.setResult(callable.call())
        } catch (e: Exception) {
            source.setError(e)
        }
    }
}
