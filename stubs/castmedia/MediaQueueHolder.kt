// Stand-in for the Cast SDK's MediaQueue internals (the queue cache kept for a RemoteMediaClient): the members this app calls.
package castmedia

import android.util.LruCache
import android.util.SparseIntArray
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.util.Collections

/**
 * The receiver queue as item ids in order, an index from item id to position, a cache of fetched
 * items and the listeners told about changes.
 */
class MediaQueueHolder(private val client: RemoteMediaClient) {
    /** The media session the cached queue belongs to; 0 when there is none. */
    var sessionId: Long = 0L
    var itemIds: MutableList<Int> = ArrayList()
    val indexById = SparseIntArray()
    val itemCache = LruCache<Int, MediaQueueItem>(20)
    /** Item ids whose details were asked for and have not arrived yet. */
    val pendingItemIds: MutableList<Int> = ArrayList()
    val listeners: MutableSet<MediaQueue.Callback> = Collections.synchronizedSet(LinkedHashSet())
    val logger = QueueLogger("MediaQueue")

    /** The media session the receiver reports now, or 0. */
    fun currentSessionId(): Long = client.mediaStatus?.toJson()?.optLong("mediaSessionId", 0L) ?: 0L

    /** Drops the whole cached queue. */
    fun reset() {
        notifyBeforeChange()
        itemIds.clear()
        indexById.clear()
        itemCache.evictAll()
        pendingItemIds.clear()
        notifyItemsReloaded()
        notifyAfterChange()
    }

    /** Reads the queue afresh from the receiver's last media status. */
    fun reload() {
        val items = client.mediaStatus?.queueItems.orEmpty()
        notifyBeforeChange()
        itemIds = items.map { it.itemId }.toMutableList()
        itemCache.evictAll()
        pendingItemIds.clear()
        for (item in items) itemCache.put(item.itemId, item)
        rebuildIndex()
        notifyItemsReloaded()
        notifyAfterChange()
    }

    /** Rebuilds [indexById] from [itemIds]. */
    fun rebuildIndex() {
        indexById.clear()
        itemIds.forEachIndexed { index, id -> indexById.put(id, index) }
    }

    fun notifyBeforeChange() = each { it.mediaQueueWillChange() }

    fun notifyAfterChange() = each { it.mediaQueueChanged() }

    fun notifyItemsReloaded() = each { it.itemsReloaded() }

    fun notifyItemsChanged(indexes: IntArray) = each { it.itemsUpdatedAtIndexes(indexes) }

    private fun each(action: (MediaQueue.Callback) -> Unit) {
        synchronized(listeners) { listeners.toList() }.forEach(action)
    }
}
