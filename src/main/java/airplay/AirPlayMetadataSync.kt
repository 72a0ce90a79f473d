/*
 * Pushes the current media item's title, artist, album, artwork and playback position to an
 * AirplayControls receiver while syncing is on. start registers a PlayerListener on the player's
 * application looper, and that listener drives syncMetadata and syncPosition from player events.
 * stop is final: the stopped flag blocks any later start, cancelling the scope ends artwork
 * uploads and position loops, and the listener is removed on the player thread.
 */
package airplay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Syncs metadata and playback time to AirPlay receivers.
 */
class AirPlayMetadataSync(
    private val context: Context,
    private val receiver: AirplayControls,
    private val player: Player,
    parentScope: CoroutineScope
) {
    /**
     * SupervisorJob parented to the parent's Job: cancelling the parent cancels this scope, a
     * failed child does not cancel its siblings, and scope.cancel() here does not touch the
     * parent.
     */
    val scope = CoroutineScope(parentScope.coroutineContext + SupervisorJob(parentScope.coroutineContext[Job]))
    private val handler = Handler(player.applicationLooper)
    private val receiverName = receiver::class.java.simpleName

    var metadataJob: Job? = null
    @Volatile
    var syncing = false
    @Volatile
    private var stopped = false

    private val playerListener = PlayerListener(this)

    private var artworkJob: Job? = null
    private var lastArtworkUrl: String? = null

    fun syncMetadata() {
        if (!syncing) return
        val item = player.currentMediaItem ?: return
        // With no current item or metadata, nothing is sent.
        val metadata = item.mediaMetadata ?: return

        val title = metadata.title?.toString()
        val artist = metadata.artist?.toString()
        val album = metadata.albumTitle?.toString()

        Log.i("AirPlayMetadataSync", "$receiverName sending metadata: title=$title, artist=$artist, album=$album")
        receiver.setMetadata(title.orEmpty(), artist.orEmpty(), album.orEmpty())
        syncPosition()

        val artworkUrl = metadata.artworkUri?.toString()
        // Artwork is sent only when the URL differs from the last one sent; a newer URL cancels an
        // upload still running.
        if (artworkUrl != null && artworkUrl != lastArtworkUrl) {
            lastArtworkUrl = artworkUrl
            artworkJob?.cancel()
            artworkJob = scope.launch(Dispatchers.IO) {
                receiver.updateArtwork(artworkUrl)
            }
        }
    }

    fun syncPosition() {
        if (!syncing) return

        val pos = player.currentPosition.toInt()
        val duration = player.duration
        // A duration of zero or below, such as an unknown one, becomes 0, and no progress is sent
        // then.
        val dur = if (duration > 0) duration.toInt() else 0

        if (dur > 0) {
            receiver.setProgress(pos, dur)
        }
    }

    fun start() {
        if (syncing || stopped) return
        syncing = true

        val registerRunnable = Runnable {
            player.addListener(playerListener)
        }
        // The player must be touched on its application looper, so the listener is registered
        // directly when already on it and posted otherwise.
        if (Looper.myLooper() == player.applicationLooper) {
            registerRunnable.run()
        } else {
            handler.post(registerRunnable)
        }

        Log.i("AirPlayMetadataSync", "Started metadata sync for $receiverName")
    }

    fun stop() {
        if (stopped) return
        stopped = true
        syncing = false
        scope.cancel()

        // Remove listeners on the player thread
        val removeRunnable = Runnable {
            player.removeListener(playerListener)
        }
        if (Looper.myLooper() == player.applicationLooper) {
            removeRunnable.run()
        } else {
            handler.post(removeRunnable)
        }

        Log.i("AirPlayMetadataSync", "Stopped metadata sync for $receiverName")
    }
}
