/*
 * Routes Cast remote-media callbacks to one of four receivers chosen by kind. Kind 0 records
 * status snapshots and request timings on a CastRemoteClient's session state. Kind 1 keeps a
 * MediaQueueHolder's id list, index map and item cache in step with queue messages. Kind 2 asks
 * SessionCallbacks to refresh. Kind 3 (and, in onStatusUpdated, any value outside 0–2) turns
 * status and errors into state, duration and end-reason events on a RemotePlayerHandler. Each
 * queue handler looks up every affected id in indexById and falls back to a full reload on any
 * unknown id; otherwise it mutates between notifyBeforeChange and notifyAfterChange and reports
 * sorted positions.
 */
package castlistener

import android.util.Log

import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.internal.cast.J1_2
import com.google.android.gms.internal.cast.L_2
import com.google.android.gms.internal.cast.M_2
import com.jalderix.nitro.queueplayer.cast.RemoteEndReason
import com.jalderix.nitro.queueplayer.cast.RemotePlaybackState

import app.cast.RemotePlayerHandler
import app.player.MediaErrorEvent
import castmedia.MediaQueueHolder
import castmedia.RemoteMediaCallbacks
import castsession.SessionCallbacks
import castutil.QueueUtils
import castcontext.CastContextHolder
import castcontext.MediaStatusHelper

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * Forwards remote media callbacks to [target]; [kind] selects the target's type and which events it handles.
 */
class CastCallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : RemoteMediaCallbacks() {
    /**
     * Binds kind 0, so this adapter records media status snapshots and request timings for the
     * client.
     */
    constructor(client: CastRemoteClient) : this(0, client)

    /**
     * Only kind 2 reacts here and in the other refresh-only callbacks; every other kind ignores
     * the event without calling the superclass.
     */
    override fun onAdBreakStatusUpdated() {
        when (kind) {
            2 -> (target as SessionCallbacks).refresh()
            else -> {}
        }
    }

    /**
     * The target is cast on each call, so a target whose type does not match its kind throws
     * ClassCastException at the first dispatched event.
     */
    override fun onMediaError(mediaError: MediaError) {
        when (kind) {
            3 -> {
                val centralHandler = target as RemotePlayerHandler
                // A missing detailed error code is sent as 0, so listeners see it the same as an
                // explicit code 0.
                centralHandler.onError.invoke(
                    MediaErrorEvent(
                        code = mediaError.detailedErrorCode ?: 0,
                        message = mediaError.reason,
                    ),
                )
            }

            else -> super.onMediaError(mediaError)
        }
    }

    override fun onMetadataUpdated() {
        when (kind) {
            2 -> (target as SessionCallbacks).refresh()
            else -> {}
        }
    }

    override fun onPreloadStatusUpdated() {
        when (kind) {
            2 -> (target as SessionCallbacks).refresh()
            else -> {}
        }
    }

    override fun onQueueStatusUpdated() {
        when (kind) {
            2 -> (target as SessionCallbacks).refresh()
            else -> {}
        }
    }

    override fun onSendingRemoteMediaRequest() {
        when (kind) {
            3 -> {
                val centralHandler = target as RemotePlayerHandler
                // Every outgoing request is shown as LOADING until onStatusUpdated maps the next
                // media status.
                centralHandler.onStateChange.invoke(RemotePlaybackState.LOADING)
            }

            else -> {}
        }
    }

    override fun onStatusUpdated() {
        when (kind) {
            0 -> {
                val client = target as CastRemoteClient
                // A missing remote client or status skips recording entirely.
                val mediaStatus = client.remoteMediaClient?.getMediaStatus()
                val sessionTracker = client.sessionTracker
                if (sessionTracker != null && mediaStatus != null) {
                    val sharedPlayer =
                        (sessionTracker.l as CastContextHolder).sessionState()
                    val repository = MediaStatusHelper(mediaStatus)
                    // Builds a snapshot stamped with the status's state and the current wall-clock
                    // time.
                    val unitRepository =
                        J1_2()
                    unitRepository.c = repository.state
                    unitRepository.a = System.currentTimeMillis()
                    val generatedAutoChars = sharedPlayer.m
                    // The new snapshot replaces sharedPlayer.m unless the existing one has c equal
                    // to 2; in that case the existing entry is kept and this status is dropped.
                    if (generatedAutoChars == null || generatedAutoChars.c != 2) {
                        unitRepository.b = sharedPlayer.h
                        sharedPlayer.m = unitRepository
                    }
                }
            }

            1 -> {
                val queue = target as MediaQueueHolder

                // On a session id change the queue is reset, and reloaded only for a nonzero id,
                // so id 0 leaves the queue cleared with no reload.
                val newLastId = queue.currentSessionId()
                if (newLastId != queue.sessionId) {
                    queue.sessionId = newLastId
                    queue.reset()
                    if (queue.sessionId != 0L) {
                        queue.reload()
                    }
                }
            }

            2 -> (target as SessionCallbacks).refresh()
            else -> {
                val centralHandler = target as RemotePlayerHandler
                val mediaClient = centralHandler.remoteMediaClient
                if (mediaClient != null) {
                    val mediaStatus = mediaClient.getMediaStatus()
                    // A client with no status yet is reported as IDLE.
                    if (mediaStatus == null) {
                        centralHandler.onStateChange.invoke(RemotePlaybackState.IDLE)
                    } else {
                        // Example mappings: playerState 2 becomes PLAYING; playerState 1 with
                        // idleReason 1 becomes ENDED and with idleReason 4 becomes ERROR; unknown
                        // states fall back to IDLE.
                        when (mediaStatus.playerState) {
                            1 -> {
                                when (mediaStatus.idleReason) {
                                    1 -> centralHandler.onStateChange.invoke(RemotePlaybackState.ENDED)
                                    4 -> centralHandler.onStateChange.invoke(RemotePlaybackState.ERROR)
                                    else -> centralHandler.onStateChange.invoke(RemotePlaybackState.IDLE)
                                }
                            }

                            2 -> centralHandler.onStateChange.invoke(RemotePlaybackState.PLAYING)
                            3 -> centralHandler.onStateChange.invoke(RemotePlaybackState.PAUSED)
                            4 -> centralHandler.onStateChange.invoke(RemotePlaybackState.BUFFERING)
                            5 -> centralHandler.onStateChange.invoke(RemotePlaybackState.LOADING)
                            else -> centralHandler.onStateChange.invoke(RemotePlaybackState.IDLE)
                        }

                        // Only a positive duration is reported; a missing mediaInfo yields -1, and
                        // a non-positive duration sends nothing.
                        val durationMs = mediaStatus.mediaInfo?.streamDuration ?: -1L
                        if (durationMs > 0) {
                            centralHandler.onDurationChange.invoke(durationMs)
                        }

                        // Report the end reason once per new idle reason; reset while not idle
                        if (mediaStatus.playerState == 1) {
                            val currentFinished = mediaStatus.idleReason
                            // Example: two successive idle updates with reason 1 fire FINISHED
                            // once. A non-idle update in between resets lastIdleReason to 0, so
                            // the next idle fires again. Reason 0 never fires.
                            if (currentFinished != 0 && currentFinished != centralHandler.lastIdleReason) {
                                centralHandler.lastIdleReason = currentFinished
                                centralHandler.onRemoteFinished.invoke(
                                    when (currentFinished) {
                                        1 -> RemoteEndReason.FINISHED
                                        2 -> RemoteEndReason.CANCELED
                                        3 -> RemoteEndReason.INTERRUPTED
                                        4 -> RemoteEndReason.ERROR
                                        else -> RemoteEndReason.CANCELED
                                    },
                                )
                            }
                        } else {
                            centralHandler.lastIdleReason = 0
                        }
                    }
                }
            }
        }
    }

    override fun onRequestSent(
        requestId: String,
        timestamp: Long,
        status: Int,
        elapsed: Long,
        timeout: Long,
    ) {
        when (kind) {
            0 -> {
                // Each sent request appends one entry to sharedPlayer.d holding the request id,
                // timestamp, status, elapsed time and timeout, tagged with sharedPlayer.h; nothing
                // is added without a session tracker.
                val sessionTracker = (target as CastRemoteClient).sessionTracker
                if (sessionTracker != null) {
                    val sharedPlayer =
                        (sessionTracker.l as CastContextHolder).sessionState()
                    val repository =
                        L_2(requestId)
                    repository.b = timestamp
                    repository.c = status
                    repository.d = elapsed
                    repository.e = timeout
                    val unitRepository = M_2(repository)
                    unitRepository.f = sharedPlayer.h
                    sharedPlayer.d.add(unitRepository)
                }
            }

            else -> super.onRequestSent(requestId, timestamp, status, elapsed, timeout)
        }
    }

    override fun onItemIdsUpdated(ids: IntArray) {
        when (kind) {
            1 -> {
                val queue = target as MediaQueueHolder

                val list = QueueUtils.toList(ids)
                // An id list equal to the current one is a no-op; otherwise the cache and pending
                // ids are dropped before the new list and index are installed and a full reload is
                // announced.
                if (queue.itemIds != list) {
                    queue.notifyBeforeChange()
                    queue.itemCache.evictAll()
                    queue.pendingItemIds.clear()
                    queue.itemIds = list
                    queue.rebuildIndex()
                    queue.notifyItemsReloaded()
                    queue.notifyAfterChange()
                }
            }

            else -> super.onItemIdsUpdated(ids)
        }
    }

    override fun onItemsInserted(
        list: IntArray,
        index: Int,
    ) {
        when (kind) {
            1 -> {
                val queue = target as MediaQueueHolder
                val size: Int =
                    if (index == 0) {
                        queue.itemIds.size
                    } else {
                        queue.indexById[index, -1].apply {
                            if (this == -1) {
                                // An unknown anchor triggers a reload and returns before
                                // notifyBeforeChange, so no before/after notification pair fires.
                                queue.reload()
                                return
                            }
                        }
                    }

                val length = list.size
                queue.notifyBeforeChange()
                queue.itemIds
                    .addAll(
                        size,
                        QueueUtils.toList(list),
                    )
                queue.rebuildIndex()
                val unitRepository: Set<MediaQueue.Callback> = queue.listeners
                // Listeners are iterated while holding the set's monitor, so changes that
                // synchronize on the same set cannot interleave with delivery.
                synchronized(unitRepository) {
                    unitRepository
                        .forEach { queueListener -> queueListener.itemsInsertedInRange(size, length) }
                }
                queue.notifyAfterChange()
            }

            else -> super.onItemsInserted(list, index)
        }
    }

    override fun onItemsRemoved(list: IntArray) {
        when (kind) {
            1 -> {
                val queue = target as MediaQueueHolder
                val intList: MutableList<Int> = ArrayList()
                for (item in list) {
                    // Cache entries are evicted as ids are visited, so ids processed before an
                    // unknown one stay evicted even though the method then reloads.
                    queue.itemCache.remove(item)
                    val index = queue.indexById[item, -1]
                    if (index == -1) {
                        queue.reload()
                        return
                    }
                    intList.add(index)
                }
                // Positions are collected in message order and sorted ascending before listeners
                // are notified.
                Collections.sort(intList)
                queue.notifyBeforeChange()
                queue.notifyItemsChanged(
                    QueueUtils
                        .toIntArray(intList),
                )
                queue.notifyAfterChange()
            }

            else -> super.onItemsRemoved(list)
        }
    }

    override fun onItemsRemovedAtIndexes(list: IntArray) {
        when (kind) {
            1 -> {
                val removedIndexes: MutableList<Int?> = ArrayList<Int?>()
                // The incoming values are treated as item ids: each is evicted from the cache and
                // deleted from indexById, and its old position is recorded.
                for (rawId in list) {
                    val itemId = rawId.toInt()
                    val queue = target as MediaQueueHolder
                    queue.itemCache.remove(itemId)
                    val index = queue.indexById[itemId, -1]
                    if (index == -1) {
                        queue.reload()
                        return
                    }

                    queue.indexById.delete(itemId)
                    removedIndexes.add(index)
                }
                // An empty input sends no notifications.
                if (removedIndexes.isNotEmpty()) {
                    removedIndexes.sortBy { it }
                    val queue = target as MediaQueueHolder
                    queue.notifyBeforeChange()
                    // Example: ids [10,20,30] with input [30,10] record positions [2,0], sorted to
                    // [0,2]. itemIds becomes [20], and listeners receive the pre-removal positions
                    // [0,2].
                    queue.itemIds.removeAll(QueueUtils.toList(list))
                    queue.rebuildIndex()
                    val indexArray =
                        QueueUtils
                            .toIntArray(
                                removedIndexes,
                            )
                    val unitRepository: Set<MediaQueue.Callback> = queue.listeners
                    synchronized(unitRepository) {
                        unitRepository
                            .forEach { queueListener ->
                                queueListener.itemsRemovedAtIndexes(
                                    indexArray,
                                )
                            }
                    }
                    queue.notifyAfterChange()
                }
            }

            else -> super.onItemsRemovedAtIndexes(list)
        }
    }

    override fun onItemsUpdated(mediaQueueItems: Array<MediaQueueItem>) {
        when (kind) {
            1 -> {
                // A set merges duplicate positions from the message and from pending ids.
                val indexesToUpdate: MutableSet<Int?> = HashSet<Int?>()
                val queue = target as MediaQueueHolder
                val deferredItems = queue.pendingItemIds
                val itemIdToIndex = queue.indexById
                for (mediaQueueItem in mediaQueueItems) {
                    val itemId = mediaQueueItem.itemId
                    queue.itemCache.put(itemId, mediaQueueItem)
                    val index = itemIdToIndex[itemId, -1]
                    if (index == -1) {
                        // Returning here skips clearing pendingItemIds, so deferred ids survive
                        // into the reload.
                        queue.reload()
                        return
                    }
                    indexesToUpdate.add(index)
                }
                // Pending ids no longer in the index are dropped silently. Example: updating ids
                // at positions {3,1} with a pending id at position 1 notifies [1,3].
                for (deferredIndex in deferredItems) {
                    val index = itemIdToIndex[deferredIndex, -1]
                    if (index != -1) {
                        indexesToUpdate.add(index)
                    }
                }
                deferredItems.clear()
                val sorted = ArrayList<Int?>(indexesToUpdate)
                sorted.sortBy { it }
                queue.notifyBeforeChange()
                queue.notifyItemsChanged(
                    QueueUtils
                        .toIntArray(sorted),
                )
                queue.notifyAfterChange()
            }

            else -> super.onItemsUpdated(mediaQueueItems)
        }
    }

    override fun onItemsReordered(
        newOrder: MutableList<Int>,
        reorderedIds: MutableList<Int>,
        beforeItemId: Int,
    ) {
        when (kind) {
            1 -> {
                val queue = target as MediaQueueHolder
                val reorderedIndexes: MutableList<Int?> = ArrayList<Int?>()
                val insertIndex: Int =
                    if (beforeItemId == 0) {
                        queue.itemIds.size
                    } else if (reorderedIds.isEmpty()) {
                        val logger = queue.logger
                        Log.w(
                            logger.tag,
                            logger.format(
                                "Received a Queue Reordered message with an empty reordered items IDs list.",
                                *arrayOfNulls<Any>(0),
                            ),
                        )
                        -1
                    } else {
                        queue.indexById[beforeItemId, -1].takeIf { it != -1 }
                            ?: queue.indexById[reorderedIds[0], -1]
                    }

                // Positions are read before itemIds is replaced, so listeners receive the old
                // positions of the moved items; any unknown id aborts into a reload with no
                // notification.
                for (reorderedId in reorderedIds) {
                    val index = queue.indexById[reorderedId.toInt(), -1]
                    if (index == -1) {
                        queue.reload()
                        return
                    }
                    reorderedIndexes.add(index)
                }
                queue.notifyBeforeChange()
                queue.itemIds = newOrder
                queue.rebuildIndex()
                val unitRepository: Set<MediaQueue.Callback> = queue.listeners
                synchronized(unitRepository) {
                    unitRepository
                        .forEach { queueListener ->
                            queueListener.itemsReorderedAtIndexes(
                                reorderedIndexes,
                                insertIndex,
                            )
                        }
                }
                queue.notifyAfterChange()
            }

            else -> super.onItemsReordered(newOrder, reorderedIds, beforeItemId)
        }
    }

    override fun onQueueReset() {
        when (kind) {
            // A queue reset is handled as a full reload.
            1 -> (target as MediaQueueHolder).reload()
            else -> super.onQueueReset()
        }
    }
}
