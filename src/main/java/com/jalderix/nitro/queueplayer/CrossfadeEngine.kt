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
import app.ui.border.ViewBackgroundHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import viewinterop.playerCoroutine

/**
 * A PlaybackEngine over two ExoPlayers (the primary and the secondary leg) holding the same queue.
 * One leg leads ([currentPlayer]); for a crossfade the other leg ([otherPlayer]) starts the next
 * item silently, crossfadeVolumeRoutine fades one out and the other in (equal power), and
 * [swapPlayers] makes the faded-in leg the leading one. PlaybackService.swapEngine hands the
 * session a wrapper player that follows [onSwap], [onReset] and [onCancel].
 *
 * Each leg has its own audio chain (replay gain volume, visualizer tap, speed/pitch) as in
 * ExoQueuePlayer2; PlaybackListener keeps each leg's replay gain, AudioSessionListener its audio
 * session id, CrossfadeEngineListener reports the leading leg's events and PlayerEventListener
 * the other leg's errors.
 */
class CrossfadeEngine(
    context: Context,
    mediaSourceFactory: DefaultMediaSourceFactory?,
    audioContentType: AudioContentType?,
) : PlaybackEngine {

    /** A leg's replay gain factor, applied by its volume processor. */
    class Gain(private val processor: VolumeAudioProcessor) {
        var value: Float
            get() = processor.volume
            set(v) {
                processor.volume = v
            }
    }

    private inner class Leg(context: Context, mediaSourceFactory: DefaultMediaSourceFactory?) {
        val volumeProcessor = VolumeAudioProcessor()
        val tap = if (VisualizationSettings.enabled.get()) AudioTapHub(audioBufferSinks) else null
        val chain = PitchCorrectingProcessorChain(
            mutableListOf<AudioProcessor>(volumeProcessor)
                .apply { tap?.teeProcessor?.let { add(it) } }
                .toTypedArray()
        )
        val player: ExoPlayer = ExoPlayer.Builder(context)
            .setRenderersFactory(CrossfadeRenderersFactory(context, chain))
            .apply { mediaSourceFactory?.let { setMediaSourceFactory(it) } }
            .build()
            .apply {
                pauseAtEndOfMediaItems = false
                setAudioAttributes(attributes, false)
                setHandleAudioBecomingNoisy(true)
                setWakeMode(C.WAKE_MODE_NETWORK)
            }
    }

    private val audioBufferSinks = CopyOnWriteArrayList<TeeAudioProcessor.AudioBufferSink>()
    private val attributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(
            if (audioContentType == AudioContentType.SPEECH) C.AUDIO_CONTENT_TYPE_SPEECH
            else C.AUDIO_CONTENT_TYPE_MUSIC
        )
        .build()

    private val primary = Leg(context, mediaSourceFactory)
    private val secondary = Leg(context, mediaSourceFactory)

    val primaryPlayer: ExoPlayer get() = primary.player
    val secondaryPlayer: ExoPlayer get() = secondary.player

    /** Replay gain data parsed from each leg's current item (null until known). */
    @Volatile var primaryCache: ReplayGainData? = null
    @Volatile var secondaryCache: ReplayGainData? = null
    val primaryGain = Gain(primary.volumeProcessor)
    val secondaryGain = Gain(secondary.volumeProcessor)

    /** Each leg's audio session id (0 while it has none) and their subscribers. */
    @Volatile var primarySessionId = 0
    @Volatile var secondarySessionId = 0
    val eventListeners = CopyOnWriteArrayList<(IntArray) -> Unit>()
    val audioSessionIds: IntArray
        get() = intArrayOf(primarySessionId, secondarySessionId).filter { it != 0 }.toIntArray()

    override var listener: PlaybackListener2? = null
    /** The name the legs' listeners use for [listener]. */
    val eventListener: PlaybackListener2? get() = listener

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var crossfadeJob: Job? = null
    @Volatile var released = false
    var lastMediaItemIndex = -1

    /** True from the start of a crossfade until its legs are swapped or it is cancelled. */
    @Volatile var isCrossfading = false
    /** The name CrossfadeEngineListener uses: the incoming (secondary) leg is playing too. */
    val secondaryActiveFlag: Boolean get() = isCrossfading

    /** The volume set by the user; a finished fade leaves the leading leg at this volume. */
    @Volatile var effectiveVolume = 1f
        private set

    var onSwap: ((Player) -> Unit)? = null
    var onReset: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onCrossfadeStart: (() -> Unit)? = null

    private var primaryLeads = true
    val currentPlayer: ExoPlayer get() = if (primaryLeads) primary.player else secondary.player
    val otherPlayer: ExoPlayer get() = if (primaryLeads) secondary.player else primary.player

    private val primaryListener = PlaybackListener(true, this)
    private val secondaryListener = PlaybackListener(false, this)
    private val primarySessionListener = AudioSessionListener(true, this)
    private val secondarySessionListener = AudioSessionListener(false, this)
    private val leadListener = CrossfadeEngineListener(this)
    private val standbyListener = PlayerEventListener(this)

    private var pitchMode = PitchCorrectionMode.VOICE

    init {
        primary.player.addListener(primaryListener)
        secondary.player.addListener(secondaryListener)
        primary.player.addAnalyticsListener(primarySessionListener)
        secondary.player.addAnalyticsListener(secondarySessionListener)
        otherPlayer.volume = 0f
        attachRoles()
    }

    /** The leading leg handles audio focus and reports events; the other leg reports its errors. */
    private fun attachRoles() {
        otherPlayer.setAudioAttributes(attributes, false)
        currentPlayer.setAudioAttributes(attributes, true)
        currentPlayer.addListener(leadListener)
        otherPlayer.addListener(standbyListener)
    }

    private fun detachRoles() {
        currentPlayer.removeListener(leadListener)
        otherPlayer.removeListener(standbyListener)
    }

    private fun bothPlayers(action: (ExoPlayer) -> Unit) {
        action(primary.player)
        action(secondary.player)
    }

    // region Crossfade

    /**
     * Starts a crossfade of durationMs into the next item: the other leg starts the next item
     * silently, then PlayerCoroutine's crossfade start (kind 3) waits 150 ms, cancels any running
     * fade and fades the volumes (a duration of 0 or less switches at once). With no next item
     * nothing happens.
     */
    fun startCrossfade(durationMs: Long) {
        if (released) return
        val next = currentPlayer.nextMediaItemIndex
        if (next == C.INDEX_UNSET) return
        isCrossfading = true
        val incoming = otherPlayer
        incoming.volume = 0f
        incoming.seekTo(next, 0L)
        incoming.prepare()
        incoming.play()
        scope.launch { playerCoroutine(3, durationMs, null, this@CrossfadeEngine) }
    }

    // The names PlayerCoroutine's crossfade start (kind 3) uses.
    var fadeJob: Job?
        get() = crossfadeJob
        set(value) {
            crossfadeJob = value
        }

    fun incomingPlayer(): ExoPlayer = otherPlayer
    fun outgoingPlayer(): ExoPlayer = currentPlayer
    fun targetVolume(): Float = effectiveVolume
    fun finishCrossfade() = completeCrossfade()

    /** Ends a running fade at once: the incoming leg gets the full volume and leads. */
    fun completeCrossfade() {
        crossfadeJob?.cancel()
        crossfadeJob = null
        currentPlayer.volume = 0f
        otherPlayer.volume = effectiveVolume
        swapPlayers()
    }

    /** The faded-in leg becomes the leading one; the old leading leg is paused and silent. */
    fun swapPlayers() {
        detachRoles()
        val old = currentPlayer
        primaryLeads = !primaryLeads
        old.pause()
        old.volume = 0f
        attachRoles()
        isCrossfading = false
        lastMediaItemIndex = -1
        onSwap?.invoke(currentPlayer)
    }

    /** Drops a running fade: the incoming leg stops and the leading leg gets its full volume back. */
    fun cancelCrossfadeInternal() {
        val wasFading = isCrossfading || crossfadeJob != null
        crossfadeJob?.cancel()
        crossfadeJob = null
        isCrossfading = false
        otherPlayer.pause()
        otherPlayer.volume = 0f
        currentPlayer.volume = effectiveVolume
        if (wasFading) onCancel?.invoke()
    }

    // endregion

    /** Sets the replay gain volume of one leg from its cached data and the current mode. */
    fun applyReplayGain(primary: Boolean) {
        val data = if (primary) primaryCache else secondaryCache
        val volume = ViewBackgroundHelper.getReplayGainVolume(data, ReplayGainModeHolder.getReplayGainMode())
        if (primary) primaryGain.value = volume else secondaryGain.value = volume
    }

    override fun createCommand(listener: (IntArray) -> Unit): () -> Unit {
        eventListeners.add(listener)
        listener(audioSessionIds)
        return { eventListeners.remove(listener) }
    }

    override val mediaItems: List<MediaItem>
        get() {
            val player = currentPlayer
            return List(player.mediaItemCount) { player.getMediaItemAt(it) }
        }

    override fun prepare() {
        bothPlayers { it.prepare() }
    }

    /** A new queue cancels any fade; both legs get it, the other leg stays paused. */
    override fun setMediaItems(items: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        cancelCrossfadeInternal()
        if (items.isEmpty()) currentPlayer.pause()
        bothPlayers {
            it.setMediaItems(items, startIndex, startPositionMs)
            it.prepare()
        }
        otherPlayer.pause()
        onReset?.invoke()
    }

    override fun seekTo(index: Int, positionMs: Long) {
        cancelCrossfadeInternal()
        currentPlayer.seekTo(index, positionMs)
    }

    override fun moveMediaItem(fromIndex: Int, toIndex: Int) = bothPlayers { it.moveMediaItem(fromIndex, toIndex) }

    override fun insertMediaItems(index: Int, mediaItems: ArrayList<MediaItem>) =
        bothPlayers { it.addMediaItems(index, mediaItems) }

    /** Highest index first, so the lower ones stay valid. */
    override fun removeMediaItems(indices: IntArray) {
        val sorted = indices.sortedDescending()
        bothPlayers { player -> sorted.forEach { player.removeMediaItem(it) } }
    }

    override fun play() {
        currentPlayer.play()
        if (isCrossfading) otherPlayer.play()
    }

    override fun pause() = bothPlayers { it.pause() }

    override fun stop() {
        cancelCrossfadeInternal()
        bothPlayers { it.stop() }
    }

    override val duration: Long get() = currentPlayer.duration.takeIf { it != C.TIME_UNSET } ?: 0L
    override val position: Long get() = currentPlayer.currentPosition
    override val buffered: Long get() = currentPlayer.bufferedPosition

    override fun setWakeMode(mode: Int) = bothPlayers { it.setWakeMode(mode) }

    override val isPlaying: Boolean get() = currentPlayer.isPlaying || (isCrossfading && otherPlayer.isPlaying)
    override val isBuffering: Boolean get() = currentPlayer.playbackState == Player.STATE_BUFFERING

    override fun setRepeatMode(mode: RepeatMode) {
        val exoMode = when (mode) {
            RepeatMode.TRACK -> Player.REPEAT_MODE_ONE
            RepeatMode.QUEUE -> Player.REPEAT_MODE_ALL
            RepeatMode.OFF -> Player.REPEAT_MODE_OFF
        }
        bothPlayers { it.repeatMode = exoMode }
    }

    /** As in ExoQueuePlayer2: NONE lets pitch follow speed, VOICE and MUSIC keep it at 1. */
    override fun setPlaybackSpeed(speed: Float) {
        val pitch = if (pitchMode == PitchCorrectionMode.NONE) speed else 1f
        bothPlayers { it.playbackParameters = PlaybackParameters(speed, pitch) }
    }

    override fun setPitchCorrectionMode(mode: PitchCorrectionMode) {
        pitchMode = mode
        primary.chain.pitchCorrectionMode = mode
        secondary.chain.pitchCorrectionMode = mode
        setPlaybackSpeed(currentPlayer.playbackParameters.speed)
    }

    /** The leading leg follows at once; a running fade scales towards the new volume. */
    override fun setVolume(volume: Float) {
        effectiveVolume = volume
        if (crossfadeJob == null) currentPlayer.volume = volume
    }

    override fun release() {
        if (released) return
        released = true
        crossfadeJob?.cancel()
        crossfadeJob = null
        scope.cancel()
        detachRoles()
        primary.player.removeListener(primaryListener)
        secondary.player.removeListener(secondaryListener)
        primary.player.removeAnalyticsListener(primarySessionListener)
        secondary.player.removeAnalyticsListener(secondarySessionListener)
        eventListeners.clear()
        audioBufferSinks.clear()
        listener = null
        bothPlayers { it.release() }
    }

    override fun reset() {
        cancelCrossfadeInternal()
        onReset?.invoke()
    }

    override fun addAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink) {
        if (primary.tap == null) return
        audioBufferSinks.addIfAbsent(sink)
        primary.tap.dispatchFlush(sink)
    }

    override fun removeAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink) {
        audioBufferSinks.remove(sink)
    }

    override val exoPlayer: ExoPlayer get() = currentPlayer

    override val playbackInfo: ReplayGainData? get() = if (primaryLeads) primaryCache else secondaryCache
}
