/*
 * Builds one TeeAudioProcessor fed by an initial AudioSinkFanout and keeps fanouts in a
 * copy-on-write list, which dispatchFlush walks to replay known formats into a sink.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.exoplayer.audio.TeeAudioProcessor
import java.util.concurrent.CopyOnWriteArrayList

internal class AudioTapHub(renderersFactories: CopyOnWriteArrayList<TeeAudioProcessor.AudioBufferSink>) {
  val listeners = CopyOnWriteArrayList<AudioSinkFanout>()
  val teeProcessor: TeeAudioProcessor

  init {
    val initial = AudioSinkFanout(renderersFactories)
    listeners.add(initial)
    teeProcessor = TeeAudioProcessor(initial)
  }

  fun dispatchFlush(sink: TeeAudioProcessor.AudioBufferSink) {
    // Fanouts with no lastFormat are skipped, so the sink gets one flush per formatted fanout,
    // possibly none.
    listeners.forEach { fanout ->
      fanout.lastFormat?.let { (sr, ch, enc) -> sink.flush(sr, ch, enc) }
    }
  }
}
