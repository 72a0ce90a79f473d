/*
 * Mirrors the remote player's current item index into session.currentIndexFlow and never publishes
 * a negative index.
 */
package app.cast

import androidx.media3.cast.RemoteCastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline

class CurrentIndexListener(
    private val player: RemoteCastPlayer,
    private val session: ChromecastSession,
) : Player.Listener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // An empty timeline leaves the last published index in place.
        if (!timeline.isEmpty) {
            player.currentMediaItemIndex.takeIf { it >= 0 }?.let { session.currentIndexFlow.value = it }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Transitions caused by a playlist change are skipped here, and onTimelineChanged
        // publishes the index for those.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            player.currentMediaItemIndex.takeIf { it >= 0 }?.let { session.currentIndexFlow.value = it }
        }
    }
}
