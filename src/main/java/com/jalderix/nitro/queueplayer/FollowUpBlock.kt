package com.jalderix.nitro.queueplayer

import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 5 deletes a lookahead cache directory that configure renamed aside (DispatchedTask 6),
 * closes its database provider and drops it from [TrackPlayer.pendingDeletions]. Kind 9 records a
 * handover event's queue index and position in its tracker (QueuePlayerCoroutine 24), so a later
 * end of the handover restores them. Kind 8 (QueuePlayerCoroutine 18, a UI-toolkit item and
 * handler) is not reconstructed.
 */
internal class FollowUpBlock private constructor(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
) : suspend (CoroutineScope) -> Unit {
  constructor(
    player: TrackPlayer,
    directory: File,
    provider: DatabaseProvider?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    kind: Int,
  ) : this(kind, player, directory, provider)

  constructor(
    item: h0.k?,
    handler: N.h_2?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    kind: Int,
  ) : this(kind, item, handler, null)

  constructor(
    event: HandoverEvent?,
    tracker: HandoverTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    kind: Int,
  ) : this(kind, event, tracker, null)

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      5 -> {
        val directory = second as File
        val provider = third as DatabaseProvider?
        runCatching {
          if (provider != null) SimpleCache.delete(directory, provider) else directory.deleteRecursively()
        }
        provider?.let { runCatching { (it as? AutoCloseable)?.close() } }
        TrackPlayer.pendingDeletions.remove(directory.absolutePath)
      }
      9 -> {
        val event = first as HandoverEvent? ?: return
        val tracker = second as HandoverTracker
        tracker.index = event.index
        tracker.positionMs = event.positionMs
      }
      else -> throw UnsupportedOperationException("FollowUpBlock kind $kind is not reconstructed")
    }
  }
}
