// Stand-in for the native signalsmith-stretch time-stretcher (JNI): the members StretchAudioProcessor calls, handing the work to media3's SonicAudioProcessor.
package com.jalderix.nitro.queueplayer

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * A stretcher for interleaved float PCM, found by the handle nativeCreate returned. Sonic changes
 * the tempo and keeps the pitch; its output goes through a queue so that each call hands back
 * exactly the number of frames asked for (silence while Sonic has not produced enough yet).
 */
internal class SignalsmithStretchNative(private val handle: Long) {
    private class Stretcher(val channelCount: Int, val sampleRate: Int) {
        val sonic = SonicAudioProcessor()
        var speed = 1f
        val pending = ArrayDeque<Float>()

        fun configure(newSpeed: Float) {
            speed = newSpeed
            sonic.setSpeed(newSpeed)
            sonic.setPitch(1f)
            sonic.configure(AudioProcessor.AudioFormat(sampleRate, channelCount, C.ENCODING_PCM_FLOAT))
            // A flush makes the new speed take effect.
            sonic.flush(AudioProcessor.StreamMetadata.DEFAULT)
        }

        fun collect() {
            val out = sonic.output.order(ByteOrder.nativeOrder())
            while (out.remaining() >= 4) pending.addLast(out.float)
        }

        fun write(output: ByteBuffer, frames: Int) {
            val view = output.duplicate().order(ByteOrder.nativeOrder())
            view.clear()
            for (i in 0 until frames * channelCount) {
                view.putFloat(i * 4, pending.removeFirstOrNull() ?: 0f)
            }
        }
    }

    private fun stretcher(): Stretcher = checkNotNull(instances[handle]) { "stretcher $handle released" }

    /** Stretches inputFrames frames into outputFrames frames; speed = inputFrames / outputFrames. */
    fun process(input: ByteBuffer, inputFrames: Int, output: ByteBuffer, outputFrames: Int) {
        val s = stretcher()
        val speed = inputFrames.toFloat() / outputFrames
        // Small differences come from rounding the frame counts; the queue absorbs them.
        if (abs(speed - s.speed) > 0.01f * s.speed) s.configure(speed)
        val bytes = inputFrames * s.channelCount * 4
        val copy = ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder())
        val src = input.duplicate().order(ByteOrder.nativeOrder())
        for (i in 0 until inputFrames * s.channelCount) copy.putFloat(src.getFloat(src.position() + i * 4))
        copy.flip()
        if (s.sonic.isActive) {
            s.sonic.queueInput(copy)
            s.collect()
        } else {
            while (copy.remaining() >= 4) s.pending.addLast(copy.float)
        }
        s.write(output, outputFrames)
    }

    /**
     * Frames still to come at the end of the stream: ends Sonic's input and counts what it gives
     * back together with what is queued.
     */
    fun outputLatency(): Int {
        val s = stretcher()
        if (s.sonic.isActive && !s.sonic.isEnded) {
            s.sonic.queueEndOfStream()
            s.collect()
        }
        return s.pending.size / s.channelCount
    }

    /** Writes the remaining frames (padded with silence up to frames). */
    fun flush(output: ByteBuffer, frames: Int) {
        stretcher().write(output, frames)
    }

    fun reset() {
        val s = stretcher()
        s.pending.clear()
        s.configure(s.speed)
    }

    fun release() {
        instances.remove(handle)?.sonic?.reset()
    }

    companion object {
        private val instances = ConcurrentHashMap<Long, Stretcher>()
        private val nextHandle = AtomicLong(1)

        /** Returns 0 when the format cannot be handled. The third flag has no use here. */
        @JvmStatic
        fun nativeCreate(channelCount: Int, sampleRate: Float, splitComputation: Boolean): Long {
            val s = Stretcher(channelCount, sampleRate.toInt())
            try {
                s.configure(1f)
            } catch (e: AudioProcessor.UnhandledAudioFormatException) {
                return 0L
            }
            val handle = nextHandle.getAndIncrement()
            instances[handle] = s
            return handle
        }
    }
}
