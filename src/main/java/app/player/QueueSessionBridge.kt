package app.player

import com.jalderix.nitro.queueplayer.TrackItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Where queue changes go besides the local player: the remote (cast) backend that
 * [QueuePlayerHolder] holds while casting. The backend's queue calls take the cast session's own
 * queue items, so handing a change over is the session's part; here each call reports whether a
 * remote backend is there, and the track player applies every change locally.
 */
object QueueSessionBridge {
  /**
   * Loads [tracks] as the queue starting at [index] / [positionMs]; the result says whether a
   * remote backend is active. Continuation-passing form for its state-machine caller
   * (app.playback.TrackPlayerSuspendLambda 3).
   */
  @JvmStatic
  fun insertTracks(
    tracks: List<TrackItem>,
    index: Int,
    positionMs: Long,
    playWhenReady: Boolean,
    continuation: Continuation<Any?>,
  ): Any? {
    val block: suspend () -> Any? = { loadTracks(tracks, index, positionMs, playWhenReady) }
    return block.startCoroutineUninterceptedOrReturn(continuation)
  }

  suspend fun loadTracks(tracks: List<TrackItem>, index: Int, positionMs: Long, playWhenReady: Boolean): Boolean =
    remoteActive()

  /** Queue indices removed from the local queue (PlayerSuspendLambda 6). */
  suspend fun removeTracks(indices: List<*>): Boolean = remoteActive()

  /** A track was moved within the local queue. */
  suspend fun moveTrack(from: Int, to: Int): Boolean = remoteActive()

  /** The local queue was cleared (TrackPlayerCoroutine 1). */
  suspend fun clearQueue(): Boolean = remoteActive()

  private fun remoteActive(): Boolean = QueuePlayerHolder.getBackend() != null
}
