/*
 * Wraps an open AirPlay 2 native handle as the player's audio sink and remote controls. attach()
 * starts one metadata bridge per player and replaces any earlier one. detach() closes the session
 * exactly once, whether it is called locally or from the native death callback. After closing,
 * every control method returns without touching the handle.
 */
package airplay

import android.content.Context
import android.util.Log
import androidx.media3.common.Player
import androidx.media3.exoplayer.audio.AudioSink
import app.player.AudioSinkProvider
import app.player.PlayerAttachListener
import com.jalderix.nitro.queueplayer.cast.airplay.AirPlay2JNI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Active AirPlay 2 session.
 * Transport-specific logic lives in the native layer; the session is registered with AirPlay2JNI by its handle.
 */
class AirPlaySession(
    private val context: Context,
    private val sessionHandle: Long,
    private val host: String,
    private val port: Int
) : AudioSinkProvider(), PlayerAttachListener, AirplayControls {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sink = AirPlaySink(sessionHandle)
    private val currentPlayerBridge = AtomicReference<AirPlayMetadataSync?>(null)

    @Volatile
    private var closed = false

    init {
        // The registered callback runs detach(), the same path as a local close, then tells the
        // owner through playerBinding, the native reason code named as the owner reads it.
        AirPlay2JNI.registerSession(sessionHandle) { reason ->
            detach()
            // Example: the timeout code is reported as "feedbackTimeout", and a reason code of 3
            // is reported as "died:3".
            playerBinding?.invoke(if (reason == AirPlay2JNI.DIED_FEEDBACK_TIMEOUT) "feedbackTimeout" else "died:$reason")
        }
    }

    override fun getAudioSink(): AudioSink = sink

    override fun attach(player: Player, lifecycleScope: CoroutineScope) {
        if (closed) return

        val bridge = AirPlayMetadataSync(context, this, player, lifecycleScope)
        // Any bridge from an earlier attach is stopped, so only one bridge sends metadata at a
        // time.
        currentPlayerBridge.getAndSet(bridge)?.stop()
        bridge.start()

        // If we were closed while starting, make sure nothing stays attached.
        if (closed) {
            // Covers a detach that runs during start: if detach cleared the slot before this
            // bridge was stored, this check still stops the bridge.
            currentPlayerBridge.getAndSet(null)?.stop()
        }
    }

    override fun detach() {
        // The closed flag is set under a lock, so concurrent detach calls close the session only
        // once.
        synchronized(this) {
            if (closed) return
            closed = true
        }

        detachPlayer()

        val protoName = "AirPlay2"
        Log.i("${protoName}Session", "Closing AirPlay 2 session to $host:$port")

        // The sink is released first so its methods stop calling into the handle. The session is
        // unregistered before the handle is destroyed.
        sink.release()
        AirPlay2JNI.unregisterSession(sessionHandle)
        // The destroy runs on the IO scope, so detach returns without waiting for it.
        scope.launch {
            AirPlay2JNI.nativeAp2Destroy(sessionHandle)
        }
    }

    override fun setVolume(fraction: Float) {
        if (closed) return
        AirPlay2JNI.nativeAp2SetVolume(sessionHandle, fraction)
    }

    override fun setMetadata(title: String, artist: String, album: String) {
        if (closed) return
        AirPlay2JNI.nativeAp2SetMetadata(sessionHandle, title, artist, album)
    }

    override fun setArtwork(jpegBytes: ByteArray) {
        if (closed) return
        AirPlay2JNI.nativeAp2SetArtwork(sessionHandle, jpegBytes, jpegBytes.size)
    }

    override fun setProgress(positionMs: Int, durationMs: Int) {
        if (closed) return
        AirPlay2JNI.nativeAp2SetProgressMs(sessionHandle, positionMs.toLong(), durationMs.toLong())
    }

    override fun detachPlayer() {
        currentPlayerBridge.getAndSet(null)?.stop()
    }
}
