// Stand-in for Bolts' TaskCompletionSource, R8-merged with a kind number (renamed package): the members this app calls.
package sources

import tasks.Task

/** Completes [task]; [kind] is the merged-class number and is kept only for identification. */
class TaskSource(val kind: Int) {
    @JvmField
    val task: Task<Any?> = Task()

    fun setResult(value: Any?) {
        check(task.trySetResult(value)) { "Cannot set the result of a completed task." }
    }

    fun setError(error: Exception) {
        check(task.trySetError(error)) { "Cannot set the error on a completed task." }
    }
}
