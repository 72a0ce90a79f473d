/*
 * Taps decoded PCM audio, downmixes each frame to mono into a ring buffer, and at most once per
 * interval transforms the newest fftSize frames, passing the magnitudes (and optionally the raw
 * samples) to the callback. flush records the stream format and resets the counters, and
 * handleBuffer decodes with the format last recorded. The same output arrays are reused on every
 * emission.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.C
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import audio.AudioFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class FftSpectrumAnalyzer(
    val fftSize: Int,
    val intervalMs: Int,
    val keepSamples: Boolean,
    val callback: MagnitudeListener,
) : TeeAudioProcessor.AudioBufferSink {

    init {
        // A power-of-two size lets ring indices wrap with a bit mask instead of a modulo; 8 passes
        // this check, while 12 or 1 fail.
        require(fftSize > 1 && (fftSize and (fftSize - 1)) == 0) {
            "fftSize must be a power of two > 1, got $fftSize"
        }
        require(intervalMs > 0) { "intervalMs must be > 0, got $intervalMs" }
    }

    /**
     * Twice fftSize, so also a power of two; for example, fftSize 1024 gives 2048 slots and
     * ringMask 2047.
     */
    private val ringBuffer = FloatArray(fftSize * 2)
    private var framesWritten = 0L
    private val window = Fft.hannWindow(fftSize)
    private val realPart = FloatArray(fftSize)
    private val imagPart = FloatArray(fftSize)
    private val magnitudes = FloatArray(fftSize / 2)
    private val samples = if (keepSamples) FloatArray(fftSize) else null
    private val ringMask = ringBuffer.size - 1

    @Volatile
    private var audioFormat = AudioFormat(44100, 2, 2)
    private var lastEmitNanos = 0L

    override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
        // The channel count is clamped to at least one so the per-frame average never divides by
        // zero. Resetting framesWritten means a full new window must arrive before the next
        // emission.
        audioFormat = AudioFormat(sampleRateHz, channelCount.coerceAtLeast(1), encoding)
        framesWritten = 0L
        lastEmitNanos = 0L
    }

    override fun handleBuffer(buffer: ByteBuffer) {
        val audioFormat = this.audioFormat
        // Zero sizes would make the frame-count division below throw, so such buffers are ignored.
        if (audioFormat.bytesPerFrame == 0 || audioFormat.bytesPerSample == 0) {
            return
        }

        // duplicate gives an independent position, so reading here leaves the caller's buffer
        // position untouched.
        val view = buffer.duplicate().order(ByteOrder.nativeOrder())
        // Trailing bytes that do not make up a whole frame are not read.
        val frameCount = view.remaining() / audioFormat.bytesPerFrame
        var writeIndex = (framesWritten and ringMask.toLong()).toInt()

        // Downmix each frame to mono and append it to the ring buffer.
        repeat(frameCount) {
            var sum = 0f

            repeat(audioFormat.channelCount) {
                sum += when (audioFormat.encoding) {
                    C.ENCODING_PCM_16BIT -> view.short / 32767f
                    C.ENCODING_PCM_24BIT -> {
                        val b0 = view.get().toInt() and 0xFF
                        val b1 = view.get().toInt() and 0xFF
                        // The top byte stays signed, so the shift sign-extends. For example, bytes
                        // 00 00 80 give -8388608, which scales to -1.0.
                        val b2 = view.get().toInt()
                        ((b2 shl 16) or (b1 shl 8) or b0) / 8_388_608f
                    }

                    C.ENCODING_PCM_32BIT -> view.int / 2_147_483_648f
                    C.ENCODING_PCM_FLOAT -> view.float
                    else -> {
                        // Unsupported encodings skip the sample's bytes and add silence, keeping
                        // later frames aligned.
                        view.position(view.position() + audioFormat.bytesPerSample)
                        0f
                    }
                }
            }

            // Averages the channels; a stereo frame of 0.5 and -0.5 stores 0.
            ringBuffer[writeIndex] = sum / audioFormat.channelCount
            writeIndex = (writeIndex + 1) and ringMask
        }

        framesWritten += frameCount
        if (framesWritten < fftSize) {
            return
        }

        val now = System.nanoTime()
        // Wall-clock rate limiting: with intervalMs 50, buffers arriving within 50 ms of the last
        // emission only feed the ring.
        if (now - lastEmitNanos < intervalMs * 1_000_000L) {
            return
        }

        lastEmitNanos = now
        // Index of the oldest of the newest fftSize frames. With fftSize 4 (8 slots) and
        // framesWritten 10, this is 6, so slots 6, 7, 0 and 1 are read.
        val oldestIndex = ((framesWritten - fftSize) and ringMask.toLong()).toInt()
        for (i in 0 until fftSize) {
            val sample = ringBuffer[(oldestIndex + i) and ringMask]
            samples?.set(i, sample)
            realPart[i] = sample * window[i]
            imagPart[i] = 0f
        }

        Fft.fft(realPart, imagPart)
        Fft.magnitudes(realPart, imagPart, magnitudes)
        // The callback receives arrays that the next emission overwrites, and samples is null
        // unless keepSamples was set.
        callback.invoke(magnitudes, samples, audioFormat.sampleRate)
    }
}
