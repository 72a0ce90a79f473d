/*
 * Wraps one ExoPlayer as a PlaybackEngine, building it with a processor chain of a volume
 * processor plus, when caching was enabled at construction, an audio tap hub that holds the same
 * sink list this class edits. Queue, transport, speed and repeat calls are forwarded to the
 * player, with the engine's enums turned into Media3 constants. Listeners from createCommand and
 * sinks from addAudioBufferSink live in copy-on-write lists, so they can be added or removed while
 * another thread iterates them. Replay gain data is looked up for the current queue index through
 * mediaItemProvider, falling back to fallbackTrack. After release, later release calls return
 * early.
 */
package com.jalderix.nitro.queueplayer

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import queue.QueueEntry
import app.player.PlayerHolder
import java.util.concurrent.CopyOnWriteArrayList

internal class ExoQueuePlayer2(
    context: Context,
    audioServer: DefaultMediaSourceFactory?,
    audioContentType: AudioContentType?,
) : PlaybackEngine {

    /**
     * Copy-on-write, so removal through the lambda that createCommand returns never disturbs an
     * iteration already in progress.
     */
    val callbacks = CopyOnWriteArrayList<(IntArray) -> Unit>()
    private val audioBufferSinks = CopyOnWriteArrayList<TeeAudioProcessor.AudioBufferSink>()

    /** One tap hub for all sinks; null = disabled at construction */
    private val teeProcessor = if (CacheFlags.enabled.get()) AudioTapHub(audioBufferSinks) else null

    @JvmField val volumeProcessor = VolumeAudioProcessor()
    /**
     * The volume processor is listed first and the tap's processor, if any, after it. The chain
     * object is kept so setPitchCorrectionMode can change its mode later.
     */
    private val audioProcessorChain = PitchCorrectingProcessorChain(
        mutableListOf<AudioProcessor>(volumeProcessor)
            .apply { teeProcessor?.teeProcessor?.let { add(it) } }
            .toTypedArray()
    )

    val player: ExoPlayer = run {
        val builder = ExoPlayer.Builder(context).apply {
            setRenderersFactory(CrossfadeRenderersFactory(context, audioProcessorChain))
            // Without an audioServer the builder keeps its default media source factory.
            audioServer?.let { setMediaSourceFactory(it) }
        }

        builder.build().apply {
            // Lets playback run on across item boundaries instead of pausing at the end of each
            // item.
            pauseAtEndOfMediaItems = false
            // Any value other than SPEECH, null included, selects music.
            val contentType =
                if (audioContentType == AudioContentType.SPEECH)
                    C.AUDIO_CONTENT_TYPE_SPEECH
                else
                    C.AUDIO_CONTENT_TYPE_MUSIC
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(contentType)
                    .build(),
                /* handleAudioFocus= */ true,
            )
            setHandleAudioBecomingNoisy(true)
            setWakeMode(C.WAKE_MODE_NETWORK)
        }
    }

    private val playerListener = MetadataTrackListener(this)
    private val analyticsListener = AudioSessionListener2(this)

    override var listener: PlaybackListener2? = null

    /**
     * Volatile, so a value written on another thread is seen by currentReplayGain.
     */
    @Volatile
    var fallbackTrack: ReplayGainData? = null
    var mediaItemProvider: ((Int) -> QueueEntry<ReplayGainData>?)? = null
    var selectedIndex: Int = 0

    private var released = false

    override fun createCommand(listener: (IntArray) -> Unit): () -> Unit {
        callbacks.add(listener)
        // The new listener gets the current selection at once: an empty array while selectedIndex
        // is 0, otherwise a one-element array, so selectedIndex 3 gives [3].
        listener(if(selectedIndex == 0) intArrayOf() else intArrayOf(selectedIndex))
        return { callbacks.remove(listener) }
    }

    /**
     * Kotlin runs initializers in textual order, so this block runs after playerListener and
     * analyticsListener are assigned. Moving it above them would pass them before they exist.
     */
    init {
        player.apply {
            addListener(playerListener)
            addAnalyticsListener(analyticsListener)
        }
        PlayerHolder.exoPlayer = player
    }
    // region Speed / pitch

    private var pitchMode = PitchCorrectionMode.VOICE

    /**
     * Stores the mode for later setPlaybackSpeed calls and reapplies the current speed. NONE makes
     * pitch follow speed, so 1.5x speed gives pitch 1.5, while VOICE and MUSIC hold pitch at 1.
     */
    override fun setPitchCorrectionMode(mode: PitchCorrectionMode) {
        pitchMode = mode
        audioProcessorChain.pitchCorrectionMode = mode
        val speed = player.playbackParameters.speed
        player.playbackParameters = PlaybackParameters(
            /* speed = */
            speed,
            /* pitch = */
            when (mode) {
                PitchCorrectionMode.NONE -> speed
                PitchCorrectionMode.VOICE -> 1f
                PitchCorrectionMode.MUSIC -> 1f
            },
        )
    }

    /**
     * Uses the mode last set, which is VOICE until setPitchCorrectionMode is called, so by default
     * speed 2.0 gives pitch 1.0.
     */
    override fun setPlaybackSpeed(speed: Float) {
        val playbackParameters =
            PlaybackParameters(
                speed,
                when (pitchMode) {
                    PitchCorrectionMode.NONE -> speed
                    PitchCorrectionMode.VOICE -> 1f
                    PitchCorrectionMode.MUSIC -> 1f
                },
            )
        player.playbackParameters = playbackParameters
    }
    // endregion

    // region Queue
    override val mediaItems: List<MediaItem> get()                    {
            val count = player.mediaItemCount
            if (count == 0) return emptyList()
            // Builds a new list from the player's items, so later queue changes don't alter the
            // returned list.
            return List(count) { player.getMediaItemAt(it) }
        }
    // endregion

    override fun prepare() { }
    /**
     * Pauses first when the new queue is empty, then replaces the items and prepares here, because
     * prepare() on this class does nothing.
     */
    override fun setMediaItems(items: List<MediaItem>, startIndex: Int, startPositionMs: Long)      {
            if (items.isEmpty()) player.pause()
            player.setMediaItems(items, startIndex, startPositionMs)
            player.prepare()
        }
    override fun seekTo(index: Int, positionMs: Long) = player.seekTo(index, positionMs)
    override fun moveMediaItem(fromIndex: Int, toIndex: Int) = player.moveMediaItem(fromIndex, toIndex)
    override fun insertMediaItems(index: Int, mediaItems: ArrayList<MediaItem>) = player.addMediaItems(index, mediaItems)
    override fun play() = player.play()
    override fun pause() = player.pause()
    override fun stop() = player.stop()
    /**
     * C.TIME_UNSET, reported while the duration is unknown, becomes 0.
     */
    override val duration: Long get()               = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
    override val position: Long get()               = player.currentPosition
    override val buffered: Long get()               = player.bufferedPosition

    override fun setWakeMode(mode: Int) { player.setWakeMode(mode) }
    override val isPlaying: Boolean get() = player.isPlaying
    /**
     * Always false; this property never reports buffering.
     */
    override val isBuffering: Boolean get() = false

    override fun setRepeatMode(mode: RepeatMode) {
        player.repeatMode = when (mode) {
            RepeatMode.TRACK -> Player.REPEAT_MODE_ONE
            RepeatMode.QUEUE -> Player.REPEAT_MODE_ALL
            RepeatMode.OFF -> Player.REPEAT_MODE_OFF
        }
    }

    /**
     * For [1, 3], item 3 is removed first and then item 1, both at their original positions.
     */
    override fun removeMediaItems(indices: IntArray)           {
            // Remove from last to first so earlier indices don't shift
            indices.sortedDescending().forEach { index -> player.removeMediaItem(index) }
        }

    override fun release() {
        // Later calls stop here, so listeners are removed and the player is released only once.
        if(released) return
        released = true
        player.removeListener(playerListener)
        player.removeAnalyticsListener(analyticsListener)
        callbacks.clear()
        audioBufferSinks.clear()
        listener = null
        player.release()
    }

    override fun reset() { }

    override fun removeAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink) {
        audioBufferSinks.remove(sink)
    }

    override fun addAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink) {
        // With the tap disabled at construction, the sink is ignored and never stored.
        val tap = teeProcessor ?: return
        // addIfAbsent keeps a sink from being registered twice; dispatchFlush is then called for
        // this sink alone.
        audioBufferSinks.addIfAbsent(sink)
        tap.dispatchFlush(sink)
    }

    override val exoPlayer: ExoPlayer get() = player
    override fun setVolume(volume: Float) { player.volume = volume }
    override val playbackInfo: ReplayGainData? get() = currentReplayGain()

    override val hasReplayGain: Boolean
        get() {
            val data = currentReplayGain()
            // True only when data exists and its pair for the current replay gain mode has a
            // non-null first value.
            return data != null && data.pairForMode(ReplayGainModeHolder.getReplayGainMode()).first != null
        }

    // Data of the current queue entry when the provider knows it, otherwise the fallback
    fun currentReplayGain(): ReplayGainData? {
        val entry =
            if (player.mediaItemCount != 0) mediaItemProvider?.invoke(player.currentMediaItemIndex)
            else null
        return if (entry != null) entry.value else fallbackTrack
    }
}
