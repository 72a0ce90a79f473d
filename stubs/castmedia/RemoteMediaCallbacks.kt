// Stand-in for the Cast SDK's RemoteMediaClient.Callback with its internal queue hooks: the members this app overrides.
package castmedia

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * The status callbacks come from the real RemoteMediaClient.Callback; the queue and request hooks
 * below are the SDK's internal ones, which do nothing unless overridden.
 */
open class RemoteMediaCallbacks : RemoteMediaClient.Callback() {
    open fun onRequestSent(requestId: String, timestamp: Long, status: Int, elapsed: Long, timeout: Long) {}

    open fun onItemIdsUpdated(ids: IntArray) {}

    open fun onItemsInserted(list: IntArray, index: Int) {}

    open fun onItemsRemoved(list: IntArray) {}

    open fun onItemsRemovedAtIndexes(list: IntArray) {}

    open fun onItemsUpdated(mediaQueueItems: Array<MediaQueueItem>) {}

    open fun onItemsReordered(newOrder: MutableList<Int>, reorderedIds: MutableList<Int>, beforeItemId: Int) {}

    open fun onQueueReset() {}
}
