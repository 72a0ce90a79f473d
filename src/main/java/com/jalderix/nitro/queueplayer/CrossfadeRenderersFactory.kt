/*
 * Supplies ExoPlayer renderers whose audio sink runs the injected processor chain; every other
 * renderer setting comes from DefaultRenderersFactory.
 */
package com.jalderix.nitro.queueplayer

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

internal class CrossfadeRenderersFactory(
  context: Context,
  private val audioProcessorChain: PitchCorrectingProcessorChain,
) : DefaultRenderersFactory(context) {

    /**
     * Passes through the float-output and playback-parameter flags the base factory chooses, so
     * only the processor chain differs from the default sink.
     */
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioOutputPlaybackParameters: Boolean,
    ): AudioSink =
        DefaultAudioSink.Builder(context)
            .setAudioProcessorChain(audioProcessorChain)
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioOutputPlaybackParameters(enableAudioOutputPlaybackParameters)
            .build()
}
