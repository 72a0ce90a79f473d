/*
 * Wraps a Media3 ExoPlayer as a PlaybackEngine. The constructor builds the player with a renderers
 * factory around the given audio sink and sets media audio attributes. It then attaches a
 * Player.Listener and an analytics listener, and both receive this object. Queue, transport and
 * setting calls pass straight to the player. Audio session subscribers are kept in a list and get
 * the current id as soon as they subscribe. The built player is also published through
 * PlayerHolder, and release detaches listeners, subscribers and the sink provider before releasing
 * the player.
 */
package com.jalderix.nitro.queueplayer

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import airplay.AudioSinkRenderersFactory
import app.player.AudioSinkProvider
import app.player.PlayerHolder
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

internal class ExoQueuePlayer(
    context: Context,
    audioSink: AudioSink,
    mediaSourceFactory: DefaultMediaSourceFactory,
    contentType: AudioContentType,
) : PlaybackEngine {

    override val exoPlayer: ExoPlayer
    /**
     * Subscribers added by createCommand; a copy-on-write list lets them be iterated while one
     * removes itself through its returned function.
     */
    val listeners = CopyOnWriteArrayList<(IntArray) -> Unit>()
    var trackPlayer: PlaybackListener2? = null
    /**
     * Zero means no session, and createCommand then sends an empty array.
     */
    var audioSessionId = 0
    /**
     * Makes release run once, so a second call returns early instead of releasing the player
     * again.
     */
    private var released = false
    private val playerListener: QueuePlayerListener
    private val analyticsListener: AnalyticsSpectrumListener

    init {
        val renderersFactory = AudioSinkRenderersFactory(context, audioSink)

        exoPlayer = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .build().apply {
                // Playback carries on across item boundaries instead of pausing at the end of each
                // item.
                pauseAtEndOfMediaItems = false
                // SPEECH maps to the speech content type, and every other value is treated as
                // music.
                val media3ContentType = if (contentType == AudioContentType.SPEECH) {
                    C.AUDIO_CONTENT_TYPE_SPEECH
                } else {
                    C.AUDIO_CONTENT_TYPE_MUSIC
                }
                val attrs = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(media3ContentType)
                    .build()
                // The true flag lets the player manage audio focus for these attributes.
                setAudioAttributes(attrs, true)
                // Pauses when output becomes noisy, such as when headphones are unplugged.
                setHandleAudioBecomingNoisy(true)
                // Holds wake and Wi-Fi locks during playback so network streaming continues with
                // the screen off.
                setWakeMode(C.WAKE_MODE_NETWORK)
            }

        // Both listeners take this object, so they are built only after exoPlayer has been
        // assigned.
        playerListener = QueuePlayerListener(this)
        analyticsListener = AnalyticsSpectrumListener(this)
        exoPlayer.addListener(playerListener)
        exoPlayer.addAnalyticsListener(analyticsListener)

        // Published for other code to reach; release does not clear this reference.
        PlayerHolder.exoPlayer = exoPlayer
    }

    override var listener: PlaybackListener2?
        get() = trackPlayer
        set(listener) {
        trackPlayer = listener
    }

    /**
     * Registers the subscriber, sends it the current id at once, and returns a function that
     * unregisters it.
     */
    override fun createCommand(dispatch: (IntArray) -> Unit): () -> Unit {
        listeners.add(dispatch)
        dispatch(if (audioSessionId == 0) intArrayOf() else intArrayOf(audioSessionId))
        return { listeners.remove(dispatch) }
    }

    override fun release() {
        if (released) return
        released = true
        exoPlayer.removeListener(playerListener)
        exoPlayer.removeAnalyticsListener(analyticsListener)
        // Subscribers and the listener are dropped before the player is released, so none of them
        // hears from it afterwards.
        listeners.clear()
        (PlayerHolder.sinkProvider as? AudioSinkProvider)?.detach()
        trackPlayer = null
        exoPlayer.release()
    }

    override fun reset() {
        // no-op
    }

    override fun prepare() {
        // no-op
    }

    override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        // An empty queue pauses first; the empty list is still set and prepared after that.
        if (mediaItems.isEmpty()) exoPlayer.pause()
        exoPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
        exoPlayer.prepare()
    }

    override fun insertMediaItems(index: Int, items: ArrayList<MediaItem>) {
        exoPlayer.addMediaItems(index, items)
    }

    override fun removeMediaItems(indices: IntArray) {
        // Removal runs from the highest index down so the remaining indices stay valid. For [1, 3]
        // in a queue of five, removing 3 and then 1 hits the intended items. Removing 1 first
        // would shift the item at 3 down to 2.
        indices.sortedDescending().forEach { exoPlayer.removeMediaItem(it) }
    }

    override fun moveMediaItem(fromIndex: Int, toIndex: Int) {
        exoPlayer.moveMediaItem(fromIndex, toIndex)
    }

    override val mediaItems: List<MediaItem> get() {
        val count = exoPlayer.mediaItemCount
        if (count == 0) return emptyList()
        // Builds a new list by index, so it does not follow later queue changes.
        return List(count) { exoPlayer.getMediaItemAt(it) }
    }

    override fun seekTo(index: Int, positionMs: Long) {
        exoPlayer.seekTo(index, positionMs)
    }

    override fun play() {
        exoPlayer.play()
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun stop() {
        exoPlayer.stop()
    }

    override fun setRepeatMode(mode: RepeatMode) {
        val exoMode = when (mode) {
            RepeatMode.TRACK -> Player.REPEAT_MODE_ONE
            RepeatMode.QUEUE -> Player.REPEAT_MODE_ALL
            RepeatMode.OFF -> Player.REPEAT_MODE_OFF
        }
        exoPlayer.repeatMode = exoMode
    }

    override fun setPlaybackSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
    }

    override fun setPitchCorrectionMode(mode: PitchCorrectionMode) {
        // no-op
    }

    override fun setVolume(volume: Float) {
        exoPlayer.setVolume(volume)
    }

    override fun setBandGains(gains: BandGains?) {
        // no-op
    }

    override val position: Long get() = exoPlayer.currentPosition

    override val duration: Long get() = exoPlayer.duration.let {
        // The player reports C.TIME_UNSET while the duration is unknown, and that is returned as
        // 0.
        if (it == C.TIME_UNSET) 0L else it
    }

    override val buffered: Long get() = exoPlayer.bufferedPosition

    override val isPlaying: Boolean get() = exoPlayer.isPlaying

    override val isBuffering: Boolean get() = false

    fun isReady(): Boolean = false

    override val playbackInfo: ReplayGainData? get() = null

    override fun addAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink) {
        // no-op
    }

    override fun removeAudioBufferSink(sink: TeeAudioProcessor.AudioBufferSink) {}

    override fun setWakeMode(mode: Int) {
        exoPlayer.setWakeMode(mode)
    }

}
