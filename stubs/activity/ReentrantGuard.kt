// Stand-in for a renamed library serial executor (activity.ReentrantGuard): scheduleNext runs the next queued task.
package activity

interface ReentrantGuard {
    fun scheduleNext()
}
