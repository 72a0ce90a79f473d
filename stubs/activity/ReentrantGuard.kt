// Stand-in for a renamed serial executor (activity.ReentrantGuard): runs queued tasks one at a time; scheduleNext starts the next (DispatchTask 12 wraps each task).
package activity

import java.util.ArrayDeque
import java.util.concurrent.Executor

class ReentrantGuard(private val executor: Executor) {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
