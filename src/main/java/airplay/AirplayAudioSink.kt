package airplay

import android.media.AudioDeviceInfo
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.AuxEffectInfo
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.media3.exoplayer.audio.AudioSink

import com.jalderix.nitro.queueplayer.cast.airplay.AirplayJNI

import java.nio.ByteBuffer

/**
 * An [AudioSink] that forwards decoded 16-bit PCM bytes to the native AirPlay
 * backend via a JNI ring buffer. Handles back-pressure (ring buffer full) and
 * reads ByteBuffers via their heap array or a copy.
 *
 * Timing is derived from byte counts: the position starts at the presentation
 * time of the first fed buffer and advances with the bytes sent since the most
 * recent `flush()`, divided by frameBytes.
 */
internal class AirplayAudioSink(private val handle: Long) : AudioSink {

    private var sampleRate = 0
    /**
     * Stereo 16-bit gives 4 bytes per frame, and mono gives 2.
     */
    private var frameBytes = 0       // channels × 2 bytes per 16-bit sample
    private var listener: AudioSink.Listener? = null
    private var configured = false
    private var endOfStream = false
    /** Between pause() and play(): the receiver takes a feed as "play on", so nothing is fed. */
    @Volatile
    private var paused = false
    private var feedCount = 0L
    private var startTimeUs: Long = AudioSink.CURRENT_POSITION_NOT_SET
    private var bytesSentBase = 0L

    @Volatile private var released = false

    override fun configure(inputFormat: Format, specifiedBufferSize: Int, outputChannels: IntArray?) {
        sampleRate = inputFormat.sampleRate
        val channels = inputFormat.channelCount
        frameBytes = channels * 2
        configured = true
        endOfStream = false
        Log.i("AirPlaySink", "configure: ${sampleRate}Hz, ${channels}ch, pcm=${inputFormat.pcmEncoding}")
    }

    override fun getFormatSupport(format: Format): Int {
        return if (supportsFormat(format)) AudioSink.SINK_FORMAT_SUPPORTED_DIRECTLY else AudioSink.SINK_FORMAT_UNSUPPORTED
    }

    override fun supportsFormat(format: Format): Boolean =
        format.sampleMimeType == androidx.media3.common.MimeTypes.AUDIO_RAW && format.pcmEncoding == C.ENCODING_PCM_16BIT

    override fun handleBuffer(
        buffer: ByteBuffer,
        presentationTimeUs: Long,
        flags: Int,
    ): Boolean {
        // Returning false tells the caller nothing was consumed, so the buffer is offered again
        // later.
        if (released || !configured || paused) return false

        val remaining = buffer.remaining()
        if (remaining == 0) return true

        // Direct access for heap buffers; copy for direct buffers that lack backing arrays.
        val data: ByteArray
        val offset: Int
        if (buffer.hasArray()) {
            data = buffer.array()
            // arrayOffset is included so that sliced heap buffers start at the right byte.
            offset = buffer.arrayOffset() + buffer.position()
        } else {
            data = ByteArray(remaining)
            // Copy without disturbing the caller's buffer position.
            buffer.duplicate().get(data)
            offset = 0
        }

        val written = AirplayJNI.nativeFeedPcm(handle, data, offset, remaining)

        // Nothing was accepted, and the position is left unchanged so the same bytes are retried.
        if (written <= 0) {
            // feedCount also advances here, so only about one in 2000 full-ring attempts is
            // logged.
            if (feedCount++ % 2000L == 0L) {
                Log.d("AirPlaySink", "handleBuffer #$feedCount: ring buffer full, back-pressure")
            }
            return false // Consume later
        }

        // Advancing by written leaves any unaccepted tail in the buffer for the next call.
        buffer.position(buffer.position() + written)

        // The first accepted buffer after a flush anchors the position timeline.
        if (startTimeUs == AudioSink.CURRENT_POSITION_NOT_SET) {
            startTimeUs = presentationTimeUs
            Log.i("AirPlaySink", "startPresentationTimeUs=$presentationTimeUs (${presentationTimeUs / 1_000_000}s into track)")
        }

        if (feedCount++ % 1000L == 0L) {
            val sent = AirplayJNI.nativeBytesSent(handle)
            Log.d("AirPlaySink", "handleBuffer #$feedCount: fed $written bytes, bytesSent=$sent")
        }

        // A partial write returns false, so the caller resubmits the remaining bytes.
        return written == remaining
    }

    override fun playToEndOfStream() {
        if (released) return
        if (!endOfStream) {
            val ringAvail = AirplayJNI.nativeRingAvailable(handle)
            Log.i("AirPlaySink", "playToEndOfStream: signaled, ringAvail=$ringAvail")
        }
        endOfStream = true
    }

    override fun isEnded(): Boolean {
        // Reports ended once released, so the player does not wait on a closed ring.
        if (released) return true
        val drained = !hasPendingData()
        val ended = endOfStream && drained
        if (ended && endOfStream) Log.i("AirPlaySink", "isEnded: true (ring drained)")
        return ended
    }

    override fun hasPendingData(): Boolean {
        if (released) return false
        return AirplayJNI.nativeRingAvailable(handle) > 0
    }

    override fun getCurrentPositionUs(sourceEnded: Boolean): Long {
        // Also guards the division by frameBytes and sampleRate before configure.
        if (released || !configured || sampleRate == 0 || frameBytes == 0) return AudioSink.CURRENT_POSITION_NOT_SET
        // Before any buffer is accepted, the position is not set.
        if (startTimeUs == AudioSink.CURRENT_POSITION_NOT_SET) return AudioSink.CURRENT_POSITION_NOT_SET
        // Example: 176400 bytes sent since the last flush, at 4 bytes per frame, is 44100 frames.
        // At 44100 Hz that is 1_000_000 µs added to the start time.
        val consumedFrames = (AirplayJNI.nativeBytesSent(handle) - bytesSentBase) / frameBytes
        val offsetUs = consumedFrames * 1_000_000 / sampleRate
        return startTimeUs + offsetUs
    }

    override fun reset() {
        Log.i("AirPlaySink", "reset() called")
        flush()
        configured = false
    }

    override fun handleDiscontinuity() {}

    override fun getPlaybackParameters(): PlaybackParameters = PlaybackParameters.DEFAULT

    override fun setSkipSilenceEnabled(skipSilenceEnabled: Boolean) {}

    override fun getSkipSilenceEnabled(): Boolean = false

    // ── Unsupported / no-op ──────────────────────────────────────────────────

    override fun setListener(listener: AudioSink.Listener) { this.listener = listener }
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {}
    override fun setAudioAttributes(audioAttributes: AudioAttributes) {}
    override fun setAudioSessionId(audioSessionId: Int) {}
    override fun setAuxEffectInfo(auxEffectInfo: AuxEffectInfo) {}
    override fun enableTunnelingV21() {}
    override fun disableTunneling() {}
    override fun setVolume(volume: Float) {}
    override fun getAudioAttributes(): AudioAttributes? = null
    override fun getAudioTrackBufferSizeUs(): Long = 0L
    override fun getFormatOffloadSupport(format: Format): AudioOffloadSupport =
        AudioOffloadSupport.DEFAULT_UNSUPPORTED
    override fun setPreferredDevice(preferredDevice: AudioDeviceInfo?) {}
    // Paused, the receiver stops playing out its buffer; the first feed after play() resumes it.
    override fun pause() { paused = true; if (!released) AirplayJNI.nativePause(handle) }
    override fun play() { paused = false }

    override fun flush() {
        Log.i("AirPlaySink", "flush() called, endOfStream was $endOfStream")
        endOfStream = false
        startTimeUs = AudioSink.CURRENT_POSITION_NOT_SET
        if (released) return
        AirplayJNI.nativeFlush(handle)
        // Re-anchor position accounting to the bytes already sent.
        bytesSentBase = AirplayJNI.nativeBytesSent(handle)
    }

    override fun release() {
        if (released) return
        Log.i("AirPlaySink", "release() called")
        // reset calls flush, which still reads from the native handle, so released is set after it.
        reset()
        released = true
    }
}
