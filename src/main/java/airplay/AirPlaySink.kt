package airplay

import android.media.AudioDeviceInfo
import android.util.Log
import androidx.media3.common.AudioAttributes
import androidx.media3.common.AuxEffectInfo
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.media3.exoplayer.audio.AudioSink
import com.jalderix.nitro.queueplayer.cast.airplay.AirPlay2JNI
import java.nio.ByteBuffer

/**
 * AudioSink that feeds 16-bit PCM into the native ring buffer for this handle. Playback position
 * comes from the native bytes-sent counter; play() and pause() resume and pause the receiver.
 */
@OptIn(UnstableApi::class)
class AirPlaySink(private val handle: Long) : AudioSink {
  private var configured = false
  @Volatile
  private var released = false
  private var endOfStream = false

  private var sampleRate = 0
  private var bytesPerFrame = 0
  private var backpressureCount = 0L
  private var listener: AudioSink.Listener? = null

  // Computed from presentationTimeUs on first handleBuffer so position starts
  // where the track actually is, not 0.
  private var startPresentationTimeUs = Long.MIN_VALUE
  private var baseBytesSent = 0L

  override fun configure(inputFormat: Format, specifiedBufferSize: Int, outputChannels: IntArray?) {
    sampleRate = inputFormat.sampleRate
    // Assumes 16-bit samples, the only encoding supportsFormat accepts. Stereo gives 4 bytes per
    // frame.
    bytesPerFrame = inputFormat.channelCount * 2  // 16-bit PCM
    configured = true
    endOfStream = false
    Log.i("AirPlay2Sink", "configure: ${sampleRate}Hz, ${inputFormat.channelCount}ch, pcm=${inputFormat.pcmEncoding}")
  }

  override fun play() { if (!released) AirPlay2JNI.nativeAp2Resume(handle) }
  override fun pause() { if (!released) AirPlay2JNI.nativeAp2Pause(handle) }
  override fun disableTunneling() {}
  override fun enableTunnelingV21() {}

  override fun flush() {
    Log.i("AirPlay2Sink", "flush()")
    endOfStream = false
    if (released) return
    // Snapshot bytesSent so position is relative to start of this segment
    baseBytesSent = AirPlay2JNI.nativeAp2GetBytesSent(handle)
    startPresentationTimeUs = Long.MIN_VALUE
  }

  override fun reset() {
    Log.i("AirPlay2Sink", "reset()")
    // Clearing configured makes handleBuffer reject data until configure() runs again.
    flush()
    configured = false
  }

  override fun release() {
    // Release runs once. Afterwards hasPendingData is false, isEnded is true and the position is
    // unset.
    if (released) return
    Log.i("AirPlay2Sink", "release()")
    released = true
    reset()
  }

  override fun hasPendingData(): Boolean {
    if (released) return false
    return AirPlay2JNI.nativeAp2RingAvailable(handle) > 0
  }

  override fun isEnded(): Boolean {
    if (released) return true
    // Ended only after playToEndOfStream() has been signalled and the native ring is drained.
    val result = !hasPendingData() && endOfStream
    if (result && endOfStream) Log.i("AirPlay2Sink", "isEnded: true (ring drained)")
    return result
  }

  override fun getCurrentPositionUs(sourceEnded: Boolean): Long {
    // CURRENT_POSITION_NOT_SET tells the player that no position is available yet.
    if (released || !configured || bytesPerFrame == 0 || sampleRate == 0) return AudioSink.CURRENT_POSITION_NOT_SET
    // Before the first buffer after a flush, the position is not set either.
    if (startPresentationTimeUs == Long.MIN_VALUE) return AudioSink.CURRENT_POSITION_NOT_SET
    val deltaBytes = AirPlay2JNI.nativeAp2GetBytesSent(handle) - baseBytesSent
    val deltaFrames = deltaBytes / bytesPerFrame
    // Example: 44100 Hz stereo with 176400 bytes sent since the last flush gives 44100 frames.
    // That adds 1,000,000 µs to the start time.
    return startPresentationTimeUs + (deltaFrames * 1_000_000L / sampleRate)
  }

  override fun playToEndOfStream() {
    if (released) return
    if (!endOfStream) {
      Log.i("AirPlay2Sink", "playToEndOfStream: signaled, ringAvail=${AirPlay2JNI.nativeAp2RingAvailable(handle)}")
    }
    endOfStream = true
  }

  override fun handleBuffer(buffer: ByteBuffer, presentationTimeUs: Long, encodedAccessUnitCount: Int): Boolean {
    if (released || !configured) return false
    val remaining = buffer.remaining()
    if (remaining == 0) return true

    val arr: ByteArray
    val off: Int
    // Heap buffers are passed without copying. A direct buffer is copied through duplicate(), so
    // its own position only moves at the advance below.
    if (buffer.hasArray()) {
      arr = buffer.array()
      off = buffer.arrayOffset() + buffer.position()
    } else {
      arr = ByteArray(remaining)
      buffer.duplicate().get(arr)
      off = 0
    }

    val written = AirPlay2JNI.nativeAp2FeedPcm(handle, arr, off, remaining)
    // Returning false with the position unchanged makes the player offer the same data again
    // later.
    if (written <= 0) {
      // Logs only every 2000th rejection to keep back-pressure from flooding the log.
      if (backpressureCount++ % 2000L == 0L)
        Log.d("AirPlay2Sink", "handleBuffer #$backpressureCount: ring buffer full, back-pressure")
      return false
    }

    // Advance by what the ring took. On a partial write the return below is false, and the player
    // resubmits the rest.
    buffer.position(buffer.position() + written)

    // On the very first chunk, record where in the track we joined so that
    // position starts at the right value (not 0) after a flush/seek.
    if (startPresentationTimeUs == Long.MIN_VALUE) {
      startPresentationTimeUs = presentationTimeUs
      Log.i("AirPlay2Sink", "startPresentationTimeUs=$presentationTimeUs (${presentationTimeUs / 1_000_000}s into track)")
    }

    if (backpressureCount++ % 1000 == 0L) {
      val sent = AirPlay2JNI.nativeAp2GetBytesSent(handle)
      Log.d("AirPlay2Sink", "handleBuffer #$backpressureCount: fed $written bytes, bytesSent=$sent")
    }

    return written == remaining
  }

  // ── Defaults and no-ops ──────────────────────────────────────────────────

  override fun getAudioAttributes(): AudioAttributes? = null
  override fun setAudioAttributes(audioAttributes: AudioAttributes) {}
  override fun getAudioTrackBufferSizeUs(): Long = 0
  override fun setAudioSessionId(audioSessionId: Int) {}
  override fun getPlaybackParameters(): PlaybackParameters = PlaybackParameters.DEFAULT
  override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {}
  override fun getSkipSilenceEnabled(): Boolean = false
  override fun setSkipSilenceEnabled(skipSilenceEnabled: Boolean) {}
  override fun setVolume(volume: Float) {}
  /**
   * Only raw 16-bit PCM is accepted, which matches the bytesPerFrame calculation in configure().
   */
  override fun supportsFormat(format: Format): Boolean =
    format.sampleMimeType == "audio/raw" && format.pcmEncoding == C.ENCODING_PCM_16BIT

  override fun getFormatSupport(format: Format): Int =
    if (supportsFormat(format)) AudioSink.SINK_FORMAT_SUPPORTED_DIRECTLY else AudioSink.SINK_FORMAT_UNSUPPORTED
  override fun getFormatOffloadSupport(format: Format): AudioOffloadSupport =
    AudioOffloadSupport.DEFAULT_UNSUPPORTED
  override fun handleDiscontinuity() {}
  override fun setListener(listener: AudioSink.Listener) {
    this.listener = listener
  }
  override fun setPreferredDevice(audioDeviceInfo: AudioDeviceInfo?) {}
  override fun setAuxEffectInfo(auxEffectInfo: AuxEffectInfo) {}
}
