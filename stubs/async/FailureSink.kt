// Stand-in for a renamed library sink of a failure: the members this app calls.
package async

interface FailureSink {
    fun completeExceptionally(cause: Throwable): Boolean
}
