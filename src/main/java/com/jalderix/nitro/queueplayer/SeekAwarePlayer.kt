package com.jalderix.nitro.queueplayer

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.ForwardingSimpleBasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.callbacks.CastSkipAction
import app.cast.ChromecastSession
import app.player.QueuePlayerHolder
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Wraps the session player so that commands coming from a connected media controller
 * (notification, lock screen, headset) are stamped as [StateChangeReason.SYSTEM]. Previous / next /
 * skip-to-item seeks are routed to [TrackPlayer]'s queue, or to the active remote session when one
 * exists; rewind / fast-forward use the configurable increments below.
 */
@OptIn(UnstableApi::class)
internal class SeekAwarePlayer(
  initialPlayer: ExoPlayer,
  private val queueRef: ServiceValueSupplier,
  private val playerRef: ServiceValueSupplier,
) : ForwardingSimpleBasePlayer(initialPlayer) {
  // Seek increments (ms) for controller fast-forward / rewind; both default to 15s.
  @Volatile
  var forwardSeekMs: Long = 15_000L

  @Volatile
  var rewindSeekMs: Long = 15_000L

  // When true, a controller fast-forward never moves past the buffered position.
  @Volatile
  var seekWithinBuffer: Boolean = false

  // The same settings under the names the service and the track player set.
  var seekBackIncrementMs: Long by this::rewindSeekMs
  var seekForwardIncrementMs: Long by this::forwardSeekMs
  var seekWithinBufferOnly: Boolean by this::seekWithinBuffer
  var clampToBuffered: Boolean by this::seekWithinBuffer

  override fun handleSeek(
    mediaItemIndex: Int,
    positionMs: Long,
    @Player.Command seekCommand: Int,
  ): ListenableFuture<*> {
    // Not triggered by a media controller: delegate unchanged.
    if (!hasControllerForRequest()) {
      return super.handleSeek(mediaItemIndex, positionMs, seekCommand)
    }
    // Only controller requests reach here. Queue moves go to TrackPlayer or the remote session and
    // complete at once. Position seeks go to the wrapped player.
    when (seekCommand) {
      Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, Player.COMMAND_SEEK_TO_PREVIOUS -> {
        // With no player handle there is no TrackPlayer queue, so the seek falls through to the
        // wrapped player.
        val handle = playerRef.service.playerHandle
        return if (handle != null) {
          val remoteSession = QueuePlayerHolder.getBackend()
          if (remoteSession == null) {
            val tp = handle.player as TrackPlayer
            // The reason is set before rewind() so the change rewind() triggers is stamped SYSTEM.
            tp.stateChangeReason = StateChangeReason.SYSTEM
            tp.skipToPreviousInternal()
          } else {
            (remoteSession as ChromecastSession).runPlayerCommand("queuePrev", 128L) { it.queuePrev(null) }
          }
          // Returned already complete; the queue change is not awaited.
          Futures.immediateVoidFuture()
        } else {
          super.handleSeek(mediaItemIndex, positionMs, seekCommand)
        }
      }

      Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT -> {
        val handle = playerRef.service.playerHandle
        return if (handle != null) {
          val remoteSession = QueuePlayerHolder.getBackend()
          if (remoteSession == null) {
            val tp = handle.player as TrackPlayer
            tp.stateChangeReason = StateChangeReason.SYSTEM
            tp.skipToNextInternal()
          } else {
            (remoteSession as ChromecastSession).runPlayerCommand("queueNext", 64L) { it.queueNext(null) }
          }
          Futures.immediateVoidFuture()
        } else {
          super.handleSeek(mediaItemIndex, positionMs, seekCommand)
        }
      }

      Player.COMMAND_SEEK_TO_MEDIA_ITEM -> {
        val handle = playerRef.service.playerHandle
        // The bound is the local TrackPlayer queue size even when a remote session is active.
        // Out-of-range indices fall through to super.
        return if (handle != null && mediaItemIndex >= 0 && mediaItemIndex < (handle.player as TrackPlayer).tracks.size) {
          val remoteSession = QueuePlayerHolder.getBackend()
          if (remoteSession == null) {
            val tp = handle.player as TrackPlayer
            tp.stateChangeReason = StateChangeReason.SYSTEM
            tp.skipToIndexInternal(mediaItemIndex)
          } else {
            val castSession = remoteSession as ChromecastSession
            if (mediaItemIndex >= 0) {
              castSession.runPlayerCommand("skipToQueueIndex", null, CastSkipAction(castSession, mediaItemIndex, 3))
            }
          }
          Futures.immediateVoidFuture()
        } else {
          super.handleSeek(mediaItemIndex, positionMs, seekCommand)
        }
      }

      Player.COMMAND_SEEK_BACK -> {
        // Stamped even if the seek below is skipped as a no-op.
        playerRef.service.playerHandle?.let { (it.player as TrackPlayer).stateChangeReason = StateChangeReason.SYSTEM }
        // Outside READY/ENDED (for example while buffering) the seek always goes ahead. In READY
        // or ENDED, an unseekable item turns the command into a no-op.
        if ((playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) || isCurrentMediaItemSeekable) {
          // At 10,000 ms with a 15,000 ms increment this gives -5,000, which is clamped to 0
          // below.
          val targetMs = currentPosition - rewindSeekMs
          // Rewritten as an in-item seek, so the wrapped player only sees a position change.
          return super.handleSeek(
            mediaItemIndex,
            if (targetMs >= 0L) targetMs else 0L,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM
          )
        }
        return Futures.immediateVoidFuture()
      }

      Player.COMMAND_SEEK_FORWARD -> {
        playerRef.service.playerHandle?.let { (it.player as TrackPlayer).stateChangeReason = StateChangeReason.SYSTEM }
        if ((playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) || isCurrentMediaItemSeekable) {
          var targetMs = currentPosition + forwardSeekMs
          val durationMs = duration
          // Clamped to the item length when known. At 50,000 of 60,000 ms, +15,000 lands on
          // 60,000.
          if (durationMs != C.TIME_UNSET && targetMs > durationMs) {
            targetMs = durationMs
          }
          if (seekWithinBuffer) {
            val bufferedMs = bufferedPosition
            // A buffered position that is unset or 0 is ignored, so an empty buffer never pins the
            // seek to the start.
            if (bufferedMs != C.TIME_UNSET && bufferedMs > 0L && targetMs > bufferedMs) {
              targetMs = bufferedMs
            }
          }
          return super.handleSeek(
            mediaItemIndex,
            if (targetMs >= 0L) targetMs else 0L,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM
          )
        }
        return Futures.immediateVoidFuture()
      }

      else -> {
        // Other controller seeks pass through unchanged, only stamped.
        playerRef.service.playerHandle?.let { (it.player as TrackPlayer).stateChangeReason = StateChangeReason.SYSTEM }
        return super.handleSeek(mediaItemIndex, positionMs, seekCommand)
      }
    }
  }

  override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
    // Only stamp the change as SYSTEM when it comes from a connected media controller.
    if (hasControllerForRequest()) {
      playerRef.service.playerHandle?.let { (it.player as TrackPlayer).stateChangeReason = StateChangeReason.SYSTEM }
    }
    return super.handleSetPlayWhenReady(playWhenReady)
  }

  // Playback speed changes from a media controller — same as above.
  override fun handleSetPlaybackParameters(playbackParameters: PlaybackParameters): ListenableFuture<*> {
    if (hasControllerForRequest()) {
      playerRef.service.playerHandle?.let { (it.player as TrackPlayer).stateChangeReason = StateChangeReason.SYSTEM }
    }
    return super.handleSetPlaybackParameters(playbackParameters)
  }

  // A controller's set or add by search or id hands back the items that TrackPlayer's queue has
  // just loaded into this player (QueueLibraryCallback); loading them again would hold each twice.
  private fun holds(mediaItems: List<MediaItem>) =
    mediaItems.isNotEmpty() && mediaItems == List(player.mediaItemCount) { player.getMediaItemAt(it) }

  override fun handleSetMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<*> =
    if (holds(mediaItems)) Futures.immediateVoidFuture() else super.handleSetMediaItems(mediaItems, startIndex, startPositionMs)

  override fun handleAddMediaItems(index: Int, mediaItems: List<MediaItem>): ListenableFuture<*> =
    if (holds(mediaItems)) Futures.immediateVoidFuture() else super.handleAddMediaItems(index, mediaItems)

  /**
   * False when there is no media session, or when the current request didn't come from a
   * controller.
   */
  fun hasControllerForRequest(): Boolean = queueRef.service.mediaSession?.controllerForCurrentRequest != null

  // media3 keeps setPlayer and invalidateState protected; the service reaches them through these.
  fun forwardTo(player: Player) = setPlayer(player)

  fun refreshState() = invalidateState()
}

internal fun SeekAwarePlayer.setPlayer(player: Player) = forwardTo(player)

internal fun SeekAwarePlayer.invalidateState() = refreshState()
