/*
 * Speeds audio up or down by passing each input block through a native stretcher asked for
 * input/speed frames, and copies blocks straight through when speed is exactly 1. onConfigure
 * records the format and drops any stretcher, queueInput creates one lazily on the first non-1
 * block, and onQueueEndOfStream emits the stretcher's latency tail. For 16-bit input every block
 * is converted to float in cached direct scratch buffers, processed, then converted back with
 * clamping. onFlush resets the stretcher and carry state but keeps it allocated; onReset frees it
 * and the scratch buffers.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import androidx.media3.common.util.UnstableApi
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt

/**
 * Time-stretches audio with signalsmith-stretch via JNI. Supports
 * PCM_FLOAT directly and other encodings (PCM_16BIT) via internal
 * float conversion.
 */
@OptIn(UnstableApi::class)
internal class StretchAudioProcessor : BaseAudioProcessor() {
    /**
     * Read on every queued block; 1f takes the copy-through path and skips the stretcher, and any
     * other value divides the input frame count.
     */
    @Volatile
    var speed: Float = 0f

    @Volatile
    private var encoding: Int = 0

    private var channelCount: Int = 0

    private var sampleRate: Int = 0

    /**
     * Bytes per frame across all channels, e.g. stereo 16-bit is 2 * 2 = 4; it stays 0 until
     * configured, and queueInput then drops input.
     */
    private var frameSize: Int = 0

    private var stretcher: SignalsmithStretchNative? = null

    private var floatInputBuffer: ByteBuffer? = null

    private var floatOutputBuffer: ByteBuffer? = null

    /**
     * Set once a stretched block is emitted, so end of stream flushes a tail only if the stretcher
     * produced output since the last configure or flush.
     */
    private var drainPending = false

    /**
     * Sub-frame remainder carried between blocks, so output lengths add up to input/speed over
     * time instead of losing each block's truncated part.
     */
    private var fractionalFrames: Double = 0.0

    override fun isActive(): Boolean =
        super.isActive() && (encoding == C.ENCODING_PCM_FLOAT || encoding == C.ENCODING_PCM_16BIT)
    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        encoding = inputAudioFormat.encoding
        channelCount = inputAudioFormat.channelCount
        sampleRate = inputAudioFormat.sampleRate
        val bytesPerSample = if (encoding == C.ENCODING_PCM_FLOAT) 4 else 2
        frameSize = channelCount * bytesPerSample
        // A new format invalidates the stretcher's channel count and rate, so it is released here
        // and rebuilt lazily by queueInput.
        stretcher?.release()
        stretcher = null
        drainPending = false
        return inputAudioFormat
    }

    override fun onFlush(streamMetadata: AudioProcessor.StreamMetadata) {
        stretcher?.reset()
        fractionalFrames = 0.0
        drainPending = false
    }

    override fun onQueueEndOfStream() {
        val native = stretcher ?: return
        // No tail is emitted at speed 1, because queueInput then bypasses the stretcher.
        if (!drainPending || speed == 1f) return
        drainPending = false

        // The tail length is the stretcher's output latency in frames, and flush is asked for
        // exactly that many frames.
        val pad = native.outputLatency()

        if (pad <= 0) return
        val numSamples = pad * channelCount

        when (encoding) {
            C.ENCODING_PCM_FLOAT -> {
                val out = replaceOutputBuffer(pad * frameSize)
                native.flush(out, pad)
                // Position is set to the written byte count before flip, so the limit covers
                // exactly pad frames.
                out.position(pad * frameSize)
                out.flip()
            }

            else -> {
                val floatOut = obtainScratchBuffer(numSamples, isInput = false)
                native.flush(floatOut, pad)
                val out = replaceOutputBuffer(pad * frameSize)
                val fOut = floatOut.asFloatBuffer()
                val sOut = out.asShortBuffer()
                for (i in 0 until numSamples) {
                    // Float back to 16-bit: scale by 32767, clamp to the short range, then round;
                    // e.g. 0.5 gives 16383.5, which rounds to 16384.
                    val sample = (fOut.get(i) * 32767f).coerceIn(-32768f, 32767f).roundToInt()
                    sOut.put(i, sample.toShort())
                }
                out.position(pad * frameSize)
                out.flip()
            }
        }
    }

    override fun onReset() {
        stretcher?.release()
        stretcher = null
        floatInputBuffer = null
        floatOutputBuffer = null
        fractionalFrames = 0.0
        drainPending = false
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        // With no configured frame size, or less than one whole frame, the input is left
        // unconsumed.
        if (frameSize == 0) return
        val remaining = inputBuffer.remaining()
        val inputFrames = remaining / frameSize
        if (inputFrames == 0) return

        // Copy-through copies the whole buffer, including any trailing partial frame, and put
        // consumes it.
        if (speed == 1f) {
            val out = replaceOutputBuffer(remaining)
            out.put(inputBuffer)
            out.flip()
            return
        }

        // Example at speed 1.5: 1000 input frames give 666.67, so 666 frames go out with carry
        // 0.67; the next 1000 give 667.33, so 667 go out with carry 0.33.
        val exactOutputFrames = inputFrames / speed.toDouble() + fractionalFrames
        // At least one frame is requested even for tiny blocks; the carry then goes negative (0.4
        // exact gives 1 frame and carry -0.6), which shortens later blocks.
        val outputFrames = exactOutputFrames.toInt().coerceAtLeast(1)
        fractionalFrames = exactOutputFrames - outputFrames
        val native =
            stretcher
                ?: run {
                    // Built with the current channel count and rate; a zero handle means native
                    // init failed, and check throws IllegalStateException.
                    val handle = SignalsmithStretchNative.nativeCreate(channelCount, sampleRate.toFloat(), true)
                    check(handle != 0L) { "Signalsmith native init failed (channels=$channelCount, sampleRate=${sampleRate.toFloat()})" }
                    SignalsmithStretchNative(handle).also { stretcher = it }
                }

        when (encoding) {
            C.ENCODING_PCM_FLOAT -> {
                val out = replaceOutputBuffer(outputFrames * frameSize)
                // slice() starts at the input's current position, so the stretcher receives the
                // first unread frame.
                native.process(inputBuffer.slice(), inputFrames, out, outputFrames)
                out.position(outputFrames * frameSize)
                out.flip()
            }

            else -> {
                val numInputSamples = inputFrames * channelCount
                val numOutputSamples = outputFrames * channelCount

                val floatIn = obtainScratchBuffer(numInputSamples, isInput = true)
                val floatOut = obtainScratchBuffer(numOutputSamples, isInput = false)

                val sIn = inputBuffer.asShortBuffer()
                val fIn = floatIn.asFloatBuffer()
                // 16-bit to float by dividing by 32768, mapping -32768..32767 onto -1.0 up to just
                // below 1.0.
                for (i in 0 until numInputSamples) fIn.put(i, sIn.get(i) / 32768f)

                native.process(floatIn, inputFrames, floatOut, outputFrames)

                val out = replaceOutputBuffer(outputFrames * frameSize)
                val sOut = out.asShortBuffer()
                val fOut = floatOut.asFloatBuffer()
                for (i in 0 until numOutputSamples) {
                    val sample = (fOut.get(i) * 32767f).coerceIn(-32768f, 32767f).roundToInt()
                    sOut.put(i, sample.toShort())
                }
                out.position(outputFrames * frameSize)
                out.flip()
            }
        }

        // The input is marked fully consumed, including any trailing partial frame beyond
        // inputFrames.
        inputBuffer.position(inputBuffer.limit())
        drainPending = true
    }

    private fun obtainScratchBuffer(
        numSamples: Int,
        isInput: Boolean
    ): ByteBuffer {
        // Four bytes per float sample; a cached buffer that is at least this large is cleared and
        // reused, otherwise a larger one replaces it.
        val byteSize = numSamples * 4
        val cached = if (isInput) floatInputBuffer else floatOutputBuffer
        if (cached != null && cached.capacity() >= byteSize) {
            cached.clear()
            return cached
        }
        val fresh = ByteBuffer.allocateDirect(byteSize).order(ByteOrder.nativeOrder())
        if (isInput) floatInputBuffer = fresh else floatOutputBuffer = fresh
        return fresh
    }
}
