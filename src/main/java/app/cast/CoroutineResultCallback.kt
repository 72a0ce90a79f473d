/*
 * Finishes a suspended remote media request. The continuation is removed from the session's
 * subscribers, then resumed with success, or with a RuntimeException naming the operation and both
 * status fields.
 */
package app.cast

import apiresult.ApiResult
import apiresult.ApiResultCallback
import castclient.MediaChannelResult
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the outcome of a remote media request.
 */
internal class CoroutineResultCallback(
    val session: ChromecastSession,
    val continuation: CancellableContinuation<Unit>,
    val operation: String,
) : ApiResultCallback {
    override fun onResult(result: ApiResult) {
        val jResult = result as MediaChannelResult
        val status = jResult.status
        session.subscribers.remove(continuation)
        if (status.b()) {
            // A continuation that is cancelled or already resumed is left untouched.
            if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
        } else {
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(RuntimeException("${operation} failed: ${status.l} ${status.m}")))
            }
        }
    }
}
