/*
 * Builds the audio processor chain: caller-given processors first, then a Sonic processor and a
 * stretch processor. Each playback-parameter change is routed to one of the two according to
 * pitchCorrectionMode, and media duration is derived from whichever one carries the speed.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.AudioProcessorChain
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.common.util.Util

internal class PitchCorrectingProcessorChain(
    preProcessors: Array<AudioProcessor>,
) : AudioProcessorChain {
    private val sonicProcessor = SonicAudioProcessor()
    private val speedProcessor = StretchAudioProcessor().apply {
        speed = 1f
    }
    private val audioProcessors = preProcessors +
        arrayOf(sonicProcessor, speedProcessor)

    @Volatile
    var pitchCorrectionMode = PitchCorrectionMode.VOICE

    override fun getAudioProcessors(): Array<AudioProcessor> = audioProcessors

    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters {
        // The mode is read only here, so changing it takes effect on the next parameter change. In
        // MUSIC mode the stretch processor takes the speed and Sonic is held neutral; otherwise
        // Sonic takes speed and pitch while the stretch stays at 1x.
        return if (pitchCorrectionMode == PitchCorrectionMode.MUSIC) {
            speedProcessor.speed = playbackParameters.speed
            sonicProcessor.setSpeed(1f)
            sonicProcessor.setPitch(1f)
            playbackParameters
        } else {
            sonicProcessor.setSpeed(playbackParameters.speed)
            sonicProcessor.setPitch(playbackParameters.pitch)
            speedProcessor.speed = 1f
            playbackParameters
        }
    }

    /**
     * Silence skipping is always reported off, which matches the zero skipped-frame count below.
     */
    override fun applySkipSilenceEnabled(skipSilenceEnabled: Boolean): Boolean = false

    override fun getMediaDuration(playoutDuration: Long): Long {
        // For example, speed 1.5 maps 1,000,000 us of playout to 1,500,000 us of media, using the
        // speed truncated to millionths.
        return if (speedProcessor.isActive && speedProcessor.speed != 1f) {
            Util.scaleLargeTimestamp(
                playoutDuration,
                (speedProcessor.speed * 1_000_000f).toLong(),
                1_000_000L
            )
        } else if (sonicProcessor.isActive) {
            sonicProcessor.getMediaDuration(playoutDuration)
        } else {
            playoutDuration
        }
    }

    override fun getSkippedOutputFrameCount(): Long = 0L
}
