package airplay

import android.content.Context
import android.util.Log

import androidx.media3.common.Player
import androidx.media3.exoplayer.audio.AudioSink

import app.player.AudioSinkProvider
import app.player.PlayerAttachListener

import com.jalderix.nitro.queueplayer.cast.airplay.AirplayJNI

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Owns a native AirPlay session handle and exposes three integration seams:
 *   - [AudioSinkProvider] — supplies the AudioSink that feeds PCM to the receiver.
 *   - [PlayerAttachListener] — attaches [AirPlayMetadataSync] to a player.
 *   - [AirplayControls] — direct JNI passthrough for progress, metadata, artwork
 *     and volume.
 */
class AirplaySession(
    private val context: Context,
    val handle: Long,
    val host: String,
    val port: Int,
) : AudioSinkProvider(), PlayerAttachListener, AirplayControls {

    private val audioSink = AirplayAudioSink(handle)
    private val pendingSession = AtomicReference<AirPlayMetadataSync?>()

    @Volatile
    private var closed = false

    // ── AudioSinkProvider ─────────────────────────────────────────────────────

    override fun getAudioSink(): AudioSink = audioSink

    // ── PlayerAttachListener ─────────────────────────────────────────────────

    /**
     * Starts a metadata sync for [player], stopping any sync that was running before.
     */
    override fun attach(player: Player, coroutineScope: CoroutineScope) {
        if (closed) return
        val sync = AirPlayMetadataSync(
            context = context,
            receiver = this,
            player = player,
            parentScope = coroutineScope
        )
        // The swap and stop happen as one atomic step, so at most one sync stays installed even
        // when two attaches overlap. Each caller stops whatever it replaced.
        pendingSession.getAndSet(sync)?.stop()
        sync.start()

        // If `close` raced us, release the sync we just put in place.
        if (closed) pendingSession.getAndSet(null)?.stop()
    }

    override fun detachPlayer() {
        pendingSession.getAndSet(null)?.stop()
    }

    // ── AirplayControls ──────────────────────────────────────────────────────

    override fun setProgress(positionMs: Int, durationMs: Int) {
        if (closed) return
        AirplayJNI.nativeSetProgressMs(handle, positionMs, durationMs)
    }

    override fun setMetadata(name: String, value: String, type: String) {
        if (closed) return
        AirplayJNI.nativeSetDaap(handle, name, value, type)
    }

    override fun setArtwork(bytes: ByteArray) {
        if (closed) return
        AirplayJNI.nativeSetArtwork(handle, bytes, bytes.size, "image/jpeg")
    }

    override fun setVolume(volume: Float) {
        if (closed) return
        // Maps 0..1 linearly onto -30..0 dB. For example, 0 gives -30 dB, 0.5 gives -15 dB and 1
        // gives 0 dB. Values outside the range are clamped first.
        val db = -30f + (volume.coerceIn(0f, 1f) * 30f)
        AirplayJNI.nativeSetVolume(handle, db)
    }

    override fun detach() {
        synchronized(this) {
            if (closed) return
            // Set before teardown so that attach and every control call return early instead of
            // reaching a destroyed handle.
            closed = true
        }
        detachPlayer()
        Log.i("AirPlaySession", "Closing AirPlay session to $host:$port")
        // Must run before nativeDestroy, because release resets the sink and that reset still
        // reads bytes sent from this handle.
        audioSink.release()
        AirplayJNI.nativeStop(handle)
        AirplayJNI.nativeDisconnect(handle)
        AirplayJNI.nativeDestroy(handle)
    }
}
