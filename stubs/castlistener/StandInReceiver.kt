// Stand-in for a Cast receiver device behind the Cast SDK's RemoteMediaClient: takes a loaded queue, fetches its content URLs, follows play/pause/seek/skip/volume and reports its status and queue.
package castlistener

import android.os.SystemClock
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.internal.zzar
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * A receiver that plays nothing but keeps the state a real one reports: the queue, the current
 * item, play/pause, the position (advancing with the clock while playing), the end of an item and
 * the stream volume. It reads each content URL that it loads over HTTP, and a load or insert with
 * one that it can't fetch fails. Every request completes at once; the registered callbacks hear a
 * status update and the SDK's MediaQueue the queue's item ids.
 */
class StandInReceiver : RemoteMediaClient(zzar("urn:x-cast:com.google.cast.media")) {
    /**
     * The SDK's MediaQueue registers its callback while RemoteMediaClient's constructor runs, before
     * [callbacks] is set up; a lateinit field has no initializer to overwrite it.
     */
    private lateinit var mediaQueueCallback: Callback

    /** Null while RemoteMediaClient's constructor runs. */
    private val callbacks: CopyOnWriteArrayList<Callback>? = CopyOnWriteArrayList<Callback>().apply { add(mediaQueueCallback) }

    /** The bytes read from each content URL that this receiver loaded. */
    val fetched = LinkedHashMap<String, ByteArray>()

    /** False while RemoteMediaClient's constructor runs and reads state not set up yet. */
    private val ready: Boolean = true
    private val queue = ArrayList<MediaQueueItem>()
    private var nextItemId = 1
    private var index = -1
    private var state = MediaStatus.PLAYER_STATE_IDLE
    private var idle = MediaStatus.IDLE_REASON_NONE
    private var basePositionMs = 0L
    private var baseTimeMs = 0L
    private var streamVolume = 1.0
    private var mediaSessionId = 0L

    override fun registerCallback(callback: Callback) {
        if (callbacks == null) mediaQueueCallback = callback else callbacks.add(callback)
    }

    override fun unregisterCallback(callback: Callback) {
        callbacks?.remove(callback)
    }

    override fun queueLoad(items: Array<MediaQueueItem>, startIndex: Int, repeatMode: Int, customData: JSONObject?) =
        queueLoad(items, startIndex, repeatMode, 0L, customData)

    override fun queueLoad(
        items: Array<MediaQueueItem>,
        startIndex: Int,
        repeatMode: Int,
        playPosition: Long,
        customData: JSONObject?,
    ): PendingResult<MediaChannelResult> {
        // The SDK's queueLoad only sends a load request, and its result comes from the receiver.
        // Here the queue is checked, every content URL is fetched and the playback state is set
        // locally before the result is returned.
        if (items.isEmpty() || startIndex !in items.indices) return done(Status(2100, "Invalid queue"))
        if (!fetch(items)) return done(Status(2100, "Load failed"))
        queue.clear()
        items.forEach { queue.add(MediaQueueItem.Builder(it).setItemId(nextItemId++).build()) }
        mediaSessionId++
        start(startIndex, playPosition.coerceAtLeast(0L), queue[startIndex].autoplay)
        return done()
    }

    override fun queueInsertItems(items: Array<MediaQueueItem>, insertBeforeItemId: Int, customData: JSONObject?): PendingResult<MediaChannelResult> {
        if (!fetch(items)) return done(Status(2100, "Load failed"))
        val at = queue.indexOfFirst { it.itemId == insertBeforeItemId }.let { if (it < 0) queue.size else it }
        val added = items.map { MediaQueueItem.Builder(it).setItemId(nextItemId++).build() }
        queue.addAll(at, added)
        if (index >= at) index += added.size
        return done()
    }

    override fun queueJumpToItem(itemId: Int, customData: JSONObject?): PendingResult<MediaChannelResult> =
        queueJumpToItem(itemId, 0L, customData)

    override fun queueJumpToItem(itemId: Int, playPosition: Long, customData: JSONObject?): PendingResult<MediaChannelResult> {
        val at = queue.indexOfFirst { it.itemId == itemId }
        if (at < 0) return done(Status(2100, "No item $itemId"))
        start(at, playPosition, true)
        return done()
    }

    override fun queueNext(customData: JSONObject?): PendingResult<MediaChannelResult> = skip(1)

    override fun queuePrev(customData: JSONObject?): PendingResult<MediaChannelResult> = skip(-1)

    override fun play(): PendingResult<MediaChannelResult> = play(null)

    override fun play(customData: JSONObject?): PendingResult<MediaChannelResult> {
        if (index < 0) return done(Status(2100, "Nothing loaded"))
        basePositionMs = position()
        baseTimeMs = SystemClock.elapsedRealtime()
        state = MediaStatus.PLAYER_STATE_PLAYING
        idle = MediaStatus.IDLE_REASON_NONE
        return done()
    }

    override fun pause(): PendingResult<MediaChannelResult> = pause(null)

    override fun pause(customData: JSONObject?): PendingResult<MediaChannelResult> {
        if (index < 0) return done(Status(2100, "Nothing loaded"))
        basePositionMs = position()
        state = MediaStatus.PLAYER_STATE_PAUSED
        return done()
    }

    override fun stop(): PendingResult<MediaChannelResult> = stop(null)

    override fun stop(customData: JSONObject?): PendingResult<MediaChannelResult> {
        basePositionMs = 0L
        state = MediaStatus.PLAYER_STATE_IDLE
        idle = MediaStatus.IDLE_REASON_CANCELED
        return done()
    }

    override fun seek(position: Long): PendingResult<MediaChannelResult> {
        if (index < 0) return done(Status(2100, "Nothing loaded"))
        basePositionMs = position.coerceAtLeast(0L)
        baseTimeMs = SystemClock.elapsedRealtime()
        return done()
    }

    /**
     * Only the position is used; the options' resume state is ignored, while the SDK can play or
     * pause after the seek.
     */
    override fun seek(options: com.google.android.gms.cast.MediaSeekOptions): PendingResult<MediaChannelResult> = seek(options.position)

    override fun setStreamVolume(volume: Double): PendingResult<MediaChannelResult> {
        streamVolume = volume.coerceIn(0.0, 1.0)
        return done()
    }

    override fun getPlayerState(): Int {
        if (!ready) return super.getPlayerState()
        advance()
        return state
    }

    override fun getIdleReason(): Int {
        if (!ready) return super.getIdleReason()
        advance()
        return idle
    }

    override fun isPlaying(): Boolean = getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING

    override fun isPaused(): Boolean = getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED

    override fun getApproximateStreamPosition(): Long {
        if (!ready) return super.getApproximateStreamPosition()
        advance()
        return position()
    }

    override fun getStreamDuration(): Long = if (!ready) super.getStreamDuration() else getMediaInfo()?.streamDuration ?: 0L

    override fun getCurrentItem(): MediaQueueItem? {
        if (!ready) return super.getCurrentItem()
        advance()
        return queue.getOrNull(index)
    }

    override fun getMediaInfo(): MediaInfo? = if (!ready) super.getMediaInfo() else getCurrentItem()?.media

    /** The receiver's status as a media status message, or null before anything was loaded. */
    override fun getMediaStatus(): MediaStatus? {
        if (!ready) return super.getMediaStatus()
        advance()
        if (index < 0) return null
        val json = JSONObject()
            .put("mediaSessionId", mediaSessionId)
            .put("playbackRate", 1.0)
            .put("playerState", stateName(state))
            .put("currentTime", position() / 1000.0)
            .put("currentItemId", queue[index].itemId)
            .put("volume", JSONObject().put("level", streamVolume).put("muted", false))
            .put("items", org.json.JSONArray().also { items -> queue.forEach { items.put(it.toJson()) } })
        queue[index].media?.let { media ->
            val mediaJson = JSONObject()
                .put("contentId", media.contentId)
                .put("streamType", "BUFFERED")
                .put("contentType", media.contentType ?: "audio/*")
            if (media.streamDuration > 0) mediaJson.put("duration", media.streamDuration / 1000.0)
            json.put("media", mediaJson)
        }
        if (state == MediaStatus.PLAYER_STATE_IDLE) idleName(idle)?.let { json.put("idleReason", it) }
        return try {
            MediaStatus(json)
        } catch (e: Exception) {
            null
        }
    }

    /** Reads each item's content URL over HTTP as a receiver does; false when one can't be read. */
    private fun fetch(items: Array<MediaQueueItem>): Boolean = items.all { item ->
        val url = item.media?.contentId ?: return@all false
        // Each URL's whole body is read into memory. An item with no media or content id counts as
        // a failure, and all() stops at the first failure, but URLs already read stay in fetched.
        runCatching { (URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() } }
            .onSuccess { fetched[url] = it }.isSuccess
    }

    private fun start(at: Int, positionMs: Long, autoplay: Boolean) {
        index = at
        basePositionMs = positionMs
        baseTimeMs = SystemClock.elapsedRealtime()
        state = if (autoplay) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED
        idle = MediaStatus.IDLE_REASON_NONE
    }

    private fun skip(step: Int): PendingResult<MediaChannelResult> {
        val at = index + step
        if (at !in queue.indices) return done(Status(2100, "No item to skip to"))
        start(at, 0L, true)
        return done()
    }

    private fun position(): Long =
        if (state == MediaStatus.PLAYER_STATE_PLAYING) {
            basePositionMs + (SystemClock.elapsedRealtime() - baseTimeMs)
        } else {
            basePositionMs
        }

    /** Moves past items whose duration the clock has run through; after the last one it is idle. */
    private fun advance() {
        // An item ends only when a getter calls advance(); the SDK learns of it from the
        // receiver's status messages. For example, with a 5000 ms item read at position 6200, over
        // is 1200, so an autoplay next item starts with baseTimeMs 1200 ms back and reads as
        // position 1200.
        while (state == MediaStatus.PLAYER_STATE_PLAYING && index >= 0) {
            val duration = queue[index].media?.streamDuration ?: 0L
            if (duration <= 0L) return
            val over = position() - duration
            if (over < 0L) return
            if (index + 1 < queue.size && queue[index + 1].autoplay) {
                index++
                basePositionMs = 0L
                baseTimeMs = SystemClock.elapsedRealtime() - over
            } else {
                basePositionMs = duration
                state = MediaStatus.PLAYER_STATE_IDLE
                idle = MediaStatus.IDLE_REASON_FINISHED
            }
        }
    }

    private fun done(status: Status = Status(0)): PendingResult<MediaChannelResult> {
        val result = object : MediaChannelResult {
            override fun getStatus(): Status = status

            override fun getCustomData(): JSONObject? = null

            override fun getMediaError(): MediaError? = null
        }
        callbacks?.forEach { it.onStatusUpdated() }
        // The item ids, as the receiver answers the MediaQueue's request for them.
        mediaQueueCallback.zzb(queue.map { it.itemId }.toIntArray())
        return DoneResult(result)
    }

    private fun stateName(state: Int): String = when (state) {
        MediaStatus.PLAYER_STATE_PLAYING -> "PLAYING"
        MediaStatus.PLAYER_STATE_PAUSED -> "PAUSED"
        MediaStatus.PLAYER_STATE_BUFFERING -> "BUFFERING"
        MediaStatus.PLAYER_STATE_LOADING -> "LOADING"
        else -> "IDLE"
    }

    private fun idleName(reason: Int): String? = when (reason) {
        MediaStatus.IDLE_REASON_FINISHED -> "FINISHED"
        MediaStatus.IDLE_REASON_CANCELED -> "CANCELLED"
        MediaStatus.IDLE_REASON_INTERRUPTED -> "INTERRUPTED"
        MediaStatus.IDLE_REASON_ERROR -> "ERROR"
        else -> null
    }

    /** A request that has already completed with [result]. */
    private class DoneResult(private val result: MediaChannelResult) : PendingResult<MediaChannelResult>() {
        override fun await(): MediaChannelResult = result

        override fun await(time: Long, unit: TimeUnit): MediaChannelResult = result

        override fun cancel() {}

        override fun isCanceled(): Boolean = false

        /**
         * The callback runs before this returns, and both await overloads return at once. The
         * SDK's result waits for the receiver's answer instead.
         */
        override fun setResultCallback(callback: ResultCallback<in MediaChannelResult>) = callback.onResult(result)

        override fun setResultCallback(callback: ResultCallback<in MediaChannelResult>, time: Long, unit: TimeUnit) =
            callback.onResult(result)
    }
}
