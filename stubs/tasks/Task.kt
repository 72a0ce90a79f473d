// Stand-in for Bolts' Task (renamed package): the members this app calls.
package tasks

/** A result or error that arrives once; waiters wait on [lock]. */
class Task<T> {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var complete: Boolean = false

    @JvmField
    var result: T? = null

    @JvmField
    var error: Exception? = null

    /** Run once the task completes. */
    @JvmField
    val continuations: MutableList<Runnable> = ArrayList()

    /** Runs and clears the continuations; call with [lock] held after completing. */
    fun runContinuations() {
        val pending = ArrayList(continuations)
        continuations.clear()
        for (continuation in pending) {
            continuation.run()
        }
    }

    /** Completes with [value]; false if already complete. */
    fun trySetResult(value: T?): Boolean {
        synchronized(lock) {
            if (complete) return false
            complete = true
            result = value
            (lock as java.lang.Object).notifyAll()
            runContinuations()
            return true
        }
    }

    /** Completes with [e]; false if already complete. */
    fun trySetError(e: Exception): Boolean {
        synchronized(lock) {
            if (complete) return false
            complete = true
            error = e
            (lock as java.lang.Object).notifyAll()
            runContinuations()
            return true
        }
    }

    companion object {
        @JvmField
        val nullTask: Task<Any?> = Task<Any?>().apply { trySetResult(null) }

        @JvmField
        val trueTask: Task<Any?> = Task<Any?>().apply { trySetResult(true) }

        @JvmField
        val falseTask: Task<Any?> = Task<Any?>().apply { trySetResult(false) }
    }
}
