/*
 * Gives ExoPlayer the AudioSink passed in instead of building its default one, so audio from
 * players built with this factory goes into that sink; the output flags are ignored.
 */
package airplay

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink

@UnstableApi
class AudioSinkRenderersFactory(
    context: Context, private val audioSink: AudioSink
) : DefaultRenderersFactory(context) {
    override fun buildAudioSink(
        context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean
    ): AudioSink = audioSink
}
