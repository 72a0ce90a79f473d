/*
 * Scales 16-bit or float PCM by a volume factor inside a Media3 processing chain without changing
 * the audio format. onConfigure records the encoding, isActive uses it to decide whether the
 * processor takes part, and queueInput fills a same-size output buffer.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import androidx.media3.common.util.UnstableApi
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import kotlin.math.roundToInt

/**
 * Audio processor that multiplies PCM samples by a configurable volume factor.
 *
 * Supports PCM_16BIT (short) and PCM_FLOAT (float) encodings.
 *
 * When volume is 1.0f, samples pass through unchanged.
 */
@OptIn(UnstableApi::class)
class VolumeAudioProcessor : BaseAudioProcessor() {
    @Volatile
    var volume: Float = 1.0f

    @Volatile
    var encoding: Int = 0

    override fun isActive(): Boolean =
        super.isActive() && (encoding == C.ENCODING_PCM_FLOAT || encoding == C.ENCODING_PCM_16BIT)

    override fun onConfigure(input: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        encoding = input.encoding
        return input
    }

    override fun queueInput(input: ByteBuffer) {
        // Read once so that a concurrent volume change cannot split one buffer across two gains.
        val vol = volume
        val remaining = input.remaining()
        if (remaining == 0) return

        val output = replaceOutputBuffer(remaining)

        if (vol == 1.0f) {
            output.put(input)
            output.flip()
            return
        }

        if (encoding == C.ENCODING_PCM_FLOAT) {
            // These views start at each buffer's position but never move it, so the positions are
            // set by hand after the loop.
            val inShort: FloatBuffer = input.asFloatBuffer()
            val outShort: FloatBuffer = output.asFloatBuffer()
            while (inShort.hasRemaining()) {
                outShort.put(inShort.get() * vol)
            }
        } else {
            val inShort: ShortBuffer = input.asShortBuffer()
            val outShort: ShortBuffer = output.asShortBuffer()
            while (inShort.hasRemaining()) {
                val sample = inShort.get()
                // For example, 20000 at gain 2.0 gives 40000, which is clamped to 32767, and 101
                // at 0.5 gives 50.5, which rounds to 51. Float output is not clamped.
                outShort.put((sample * vol).roundToInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort())
            }
        }

        input.position(input.limit())
        output.position(remaining)
        output.flip()
    }
}
