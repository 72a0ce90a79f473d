package com.jalderix.nitro.queueplayer

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import com.jalderix.nitro.NitroModules
import kotlin.math.roundToInt

/**
 * The engine operations [TrackPlayer] drives through its service binding.
 *
 * Kotlin form of PlaybackEngine.java (left out of the build): the engines (ExoQueuePlayer2 =
 * StandardEngine, ExoQueuePlayer, CrossfadeEngine) override its members as Kotlin properties,
 * which a Java interface does not allow. Where the Java file and the engines named one member
 * twice, the engines' name is kept; the Java-side names that other callers use are one-line
 * aliases at the end.
 */
interface PlaybackEngine {
    /** The single listener of the engine's events (TrackPlayer); setting it replaces the old one. */
    var listener: PlaybackListener2?

    /**
     * Subscribes to the engine's audio session ids; the callback gets the current ids at once
     * (empty while there is none). The returned function unsubscribes.
     */
    fun createCommand(listener: (IntArray) -> Unit): () -> Unit

    val mediaItems: List<MediaItem>

    fun prepare()

    fun setMediaItems(items: List<MediaItem>, startIndex: Int, startPositionMs: Long)

    /**
     * SeekToIndexAction clamps positionMs to at least 0 and checks index against mediaItems
     * before calling this.
     */
    fun seekTo(index: Int, positionMs: Long)

    fun moveMediaItem(fromIndex: Int, toIndex: Int)

    fun insertMediaItems(index: Int, mediaItems: ArrayList<MediaItem>)

    fun removeMediaItems(indices: IntArray)

    fun play()

    fun pause()

    fun stop()

    /** Duration of the current item in ms, 0 while unknown. */
    val duration: Long

    /** When no engine is bound, TrackPlayerAction takes this position as 0. */
    val position: Long

    val buffered: Long

    fun setWakeMode(mode: Int)

    val isPlaying: Boolean

    val isBuffering: Boolean

    fun setRepeatMode(mode: RepeatMode)

    fun setPlaybackSpeed(speed: Float)

    fun setPitchCorrectionMode(mode: PitchCorrectionMode)

    fun setVolume(volume: Float)

    fun release()

    fun reset()

    /** Adds a sink that receives the engine's PCM output (the visualizer's analyzers). */
    fun addAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink)

    fun removeAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink)

    val exoPlayer: ExoPlayer

    val playbackInfo: ReplayGainData?

    val hasReplayGain: Boolean
        get() = playbackInfo != null

    /** Engines without their own equalizer stage ignore this; the Equalizer works on the audio session. */
    fun setBandGains(gains: BandGains?) {}

    /** The engine that plays on this device, whose players carry the audio effects (Equalizer reaches it as engine.localPlayer). */
    val localPlayer: PlaybackEngine
        get() = this

    /**
     * Hands the gains of config's equalizer preset (built-in first, then a saved custom preset) to
     * [setBandGains], in millibels (dB x 100, the unit of android.media.audiofx); no preset or an
     * unknown name changes nothing.
     */
    fun applyAudioEffects(config: AudioEffectConfig) {
        val name = config.equalizerPreset ?: return
        val gainsDb = AudioEqualizerPresets.getPresetGains(name)?.map { it.toDouble() }
            ?: NitroModules.applicationContext?.let { CustomPresetStore(it) }?.list()
                ?.firstOrNull { it.name == name }?.gains?.toList()
            ?: return
        setBandGains(BandGains(IntArray(gainsDb.size) { (gainsDb[it] * 100).roundToInt() }))
    }

    /** Drops the band gains handed to the engine by [applyAudioEffects]. */
    fun clearAudioEffects() = setBandGains(null)

    /** Playback state that PlaybackService.swapEngine carries from the old engine to the new one. */
    data class State(
        val mediaItems: List<MediaItem>,
        val index: Int,
        val positionMs: Long,
        val playWhenReady: Boolean,
    )

    fun saveState(): State =
        State(mediaItems, exoPlayer.currentMediaItemIndex, position, exoPlayer.playWhenReady)

    /** An empty queue is left empty; otherwise the items are set and playback resumes if it was on. */
    fun restoreState(state: State) {
        if (state.mediaItems.isEmpty()) return
        setMediaItems(state.mediaItems, state.index.coerceIn(0, state.mediaItems.size - 1), state.positionMs)
        if (state.playWhenReady) play()
    }

    // Names the first commit's callers use for the members above.
    fun getCurrentPosition2(): Long = position
    fun getDurationMs(): Long = duration
}
