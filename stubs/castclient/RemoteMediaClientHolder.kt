// Stand-in for the Cast SDK's RemoteMediaClient internals (renamed): the members this app calls.
package castclient

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

abstract class RemoteMediaClientHolder {
    /** Requests queued to go out on the media channel, oldest first. */
    @JvmField
    val pendingRequests = ArrayDeque<QueueItemRequest>()

    /** True once the media channel is connected and can take requests. */
    abstract fun isReady(): Boolean

    companion object {
        /** The result handed back instead of a request when the client is not ready. */
        @JvmStatic
        fun notReadyResult(): Status = Status(CommonStatusCodes.API_NOT_CONNECTED, "Remote media client is not connected")

        /** Queues [request] on its client. */
        @JvmStatic
        fun enqueue(request: QueueItemRequest) {
            request.client.pendingRequests.addLast(request)
        }
    }
}
