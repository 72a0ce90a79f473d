/*
 * Forwards player events to AirPlayMetadataSync: a media item change resends all metadata, a seek
 * resends the position, and while playWhenReady is true a loop in the sync's scope pushes the
 * position every second.
 */
package airplay

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ExoPlayer listener for metadata and position sync
 */
class PlayerListener(private val metadataSync: AirPlayMetadataSync) : Player.Listener {

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        metadataSync.syncMetadata()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (!metadataSync.syncing) return

        if (playWhenReady) {
            // The previous loop is cancelled first, so repeated true events leave exactly one loop
            // running.
            metadataSync.metadataJob?.cancel()
            metadataSync.metadataJob = metadataSync.scope.launch {
                // Periodically push the playback position while playing
                while (isActive) {
                    metadataSync.syncPosition()
                    delay(1000L)
                }
            }
        } else {
            metadataSync.metadataJob?.cancel()
            metadataSync.metadataJob = null
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
    ) {
        // Only seeks trigger an immediate send; other position jumps wait for the next tick of the
        // loop.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            metadataSync.syncPosition()
        }
    }
}
