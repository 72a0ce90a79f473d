package com.jalderix.nitro.queueplayer

import androidx.media3.exoplayer.audio.TeeAudioProcessor
import audio.AudioFormat
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fans the single downstream `AudioBufferSink` of a `TeeAudioProcessor` out to every sink in
 * [sinks]. Each sink receives the same format on `flush` and its own duplicate of every buffer.
 */
internal class AudioSinkFanout(private val sinks: CopyOnWriteArrayList<TeeAudioProcessor.AudioBufferSink>) : TeeAudioProcessor.AudioBufferSink {
  /** Last format seen on `flush`. */
  @Volatile
  var lastFormat: AudioFormat? = null

  override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
    // Recorded before forwarding, so it is kept even while no sinks are registered.
    lastFormat = AudioFormat(sampleRateHz, channelCount, encoding)
    // Iterates a snapshot of the list, so sinks added or removed concurrently don't break this
    // loop.
    sinks.forEach { it.flush(sampleRateHz, channelCount, encoding) }
  }

  override fun handleBuffer(buffer: ByteBuffer) {
    // With no sinks the buffer is dropped untouched.
    if (sinks.isEmpty()) return
    // Each sink reads its own duplicate so one sink's reads don't move another's position.
    sinks.forEach { it.handleBuffer(buffer.duplicate()) }
  }
}
