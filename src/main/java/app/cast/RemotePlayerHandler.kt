package app.cast

import app.player.MediaErrorEvent
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.jalderix.nitro.queueplayer.cast.RemoteEndReason
import com.jalderix.nitro.queueplayer.cast.RemotePlaybackState

/**
 * Where status updates of a Chromecast's remote media client go (through
 * CastCallbackAdapter kind 3): player state, duration, the end reason of a finished item and
 * media errors. [lastIdleReason] remembers the idle reason last reported, so each end is reported
 * once.
 */
class RemotePlayerHandler(
    val remoteMediaClient: RemoteMediaClient?,
    val onStateChange: (RemotePlaybackState) -> Unit,
    val onDurationChange: (Long) -> Unit,
    val onRemoteFinished: (RemoteEndReason) -> Unit,
    val onError: (MediaErrorEvent) -> Unit,
) {
    @Volatile
    var lastIdleReason: Int = 0
}
