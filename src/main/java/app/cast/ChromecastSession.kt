/*
 * Bridges a queue player to a Chromecast receiver: queue loads and inserts convert each QueueItem
 * to a MediaQueueItem and suspend until the Cast SDK reports a result, while play, pause and
 * volume are sent without waiting for one. Every call into the remote media client goes through
 * runOnMainThread, so it runs inline on the main thread or is posted there from any other thread.
 * Playback state, position, duration, index and volume are held in mutable state flows and exposed
 * read-only, and the command dispatcher hands those flows to subscribers by slot name. The closed
 * flag, set once by detach, makes later commands do nothing and later loads or inserts throw.
 */
package app.cast

import android.os.Handler
import android.os.Looper
import android.util.Log
import castlistener.SessionCallback
import castmedia.CastMediaSession
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import castlistener.CastRemoteClient as CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.jalderix.nitro.queueplayer.cast.RemoteEndReason
import com.jalderix.nitro.queueplayer.cast.RemotePlaybackState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import mediainfo.MediaInfoMapper
import app.player.MediaErrorEvent
import queue.QueueEvent
import queue.QueueItem
import app.player.QueuePlaybackController
import queue.QueuePlayerServices

/**
 * Per-Chromecast-session translator between the queue player API and the
 * Cast SDK's [RemoteMediaClient]. SDK calls are made on the main thread via
 * [runOnMainThread].
 */
class ChromecastSession(
  private val context: ReactApplicationContext,
  internal val sdkSession: CastSession,
) : QueuePlaybackController(), QueueItemIdLookup {

  /**
   * Bound to the main looper, so posted actions run on the thread where every Cast SDK call in
   * this class is made.
   */
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Set to true once [detach] runs. After this, commands become no-ops and
   * loads throw.
   */
  @Volatile
  internal var closed: Boolean = false

  @Volatile
  internal var started: Boolean = false

  /** Created lazily from the Cast session id on the first load or insert. */
  @Volatile
  private var castSession: CastMediaSession? = null

  internal var listener: CastVolumePlayer? = null

  /**
   * Starts at IDLE; prepareQueue moves it to LOADING before the request and to ERROR if the
   * request fails.
   */
  val playbackStateFlow: MutableStateFlow<RemotePlaybackState> =
    MutableStateFlow(RemotePlaybackState.IDLE)
  val positionMsFlow: MutableStateFlow<Long> = MutableStateFlow(0L)
  val durationMsFlow: MutableStateFlow<Long> = MutableStateFlow(0L)
  /**
   * Stays -1 until a prepareQueue load succeeds, then holds the clamped start index.
   */
  val currentIndexFlow: MutableStateFlow<Int> = MutableStateFlow(-1)
  val volumeFlow: MutableStateFlow<Float> = MutableStateFlow(Float.NaN)
  /**
   * These shared flows have no replay: tryEmit succeeds while the four-slot buffer has room for
   * slow collectors, and a value emitted while nothing collects is dropped.
   */
  val commandChannel: MutableSharedFlow<() -> Unit> =
    MutableSharedFlow(extraBufferCapacity = 4)
  val errorChannel: MutableSharedFlow<MediaErrorEvent> =
    MutableSharedFlow(extraBufferCapacity = 4)
  val endReasonChannel: MutableSharedFlow<RemoteEndReason> =
    MutableSharedFlow(extraBufferCapacity = 4)
  val eventChannel: MutableSharedFlow<QueueEvent> =
    MutableSharedFlow(extraBufferCapacity = 4)

  /**
   * Subscribers that the dispatcher still serves; once one is removed, isLive reports false for it
   * and apply no longer completes for it.
   */
  @JvmField
  val subscribers: LinkedHashSet<Any> = LinkedHashSet()

  /**
   * Read-only views of the mutable flows above; these are what resolveFlow hands out.
   */
  val playbackState: StateFlow<RemotePlaybackState> = playbackStateFlow.asStateFlow()
  val positionMs: StateFlow<Long> = positionMsFlow.asStateFlow()
  val durationMs: StateFlow<Long> = durationMsFlow.asStateFlow()
  val currentIndex: StateFlow<Int> = currentIndexFlow.asStateFlow()
  val volume: StateFlow<Float> = volumeFlow.asStateFlow()

  /**
   * Slot names map to the read-only flows, and an unknown name throws. A subscriber counts as live
   * only while this session is open and the subscriber is still in the set, and teardown drops it
   * from the set.
   */
  private val commandDispatcher: ChromecastDispatcherHandler =
    ChromecastDispatcherHandler(
      apply = { subscriber, _, done ->
        if (subscriber in subscribers) done()
      },
      onError = { err -> Log.e("ChromecastSession", "Subscriber stream errored: ${err?.toString()}") },
      teardown = { subscriber -> subscribers.remove(subscriber) },
      isLive = { subscriber -> !closed && subscriber in subscribers },
      resolveFlow = { _, slotName ->
        when (slotName) {
          "playbackState" -> playbackState
          "positionMs" -> positionMs
          "durationMs" -> durationMs
          "currentIndex" -> currentIndex
          "volume" -> volume
          else -> throw IllegalStateException("[RNQueuePlayer] Unknown subscriber slot '$slotName'")
        }
      },
    )

  private val sessionCallback: SessionCallback = SessionCallback(1, this)

  init {
    // When the session is built on the main thread, registration happens inline; otherwise it is
    // posted and happens later.
    runOnMainThread { sdkSession.remoteMediaClient?.registerCallback(sessionCallback) }
  }

  // ─── QueuePlaybackController implementation ────────────────────────────────

  /** Teardown: flips [closed] so all subsequent entry points no-op or throw. */
  override fun detach() {
    // Only the first call unregisters; closed is set before the unregister is posted, so commands
    // issued in between already do nothing.
    if (closed) return
    closed = true
    runOnMainThread { sdkSession.remoteMediaClient?.unregisterCallback(sessionCallback) }
  }

  /** Clamps the volume to 0..1 and forwards it to the SDK on the main thread. */
  override fun setVolume(volume: Float) {
    if (closed) return
    // Example: 1.4 becomes 1.0 and -0.2 becomes 0.0, then the value is widened to Double for the
    // SDK.
    val clamped = volume.coerceIn(0.0f, 1.0f).toDouble()
    runOnMainThread {
      try {
        sdkSession.volume = clamped
      } catch (t: Throwable) {
        // A failing setter is logged rather than thrown, because this may run after setVolume has
        // already returned.
        Log.w("ChromecastSession", "sdkSession.setVolume(${clamped}) failed", t)
      }
    }
  }

  suspend fun prepareQueue(
    items: ArrayList<QueueItem>,
    startIndex: Int,
    positionMs: Long,
    shouldAutoplay: Boolean,
  ) {
    Log.i(
      "ChromecastSession",
      "load: ${items.size} items, startIndex=$startIndex, posMs=$positionMs, play=$shouldAutoplay, closed=$closed",
    )
    if (closed) throw IllegalStateException("Session is closed")
    // Checked before clamping, because coerceIn(0, -1) on an empty list would throw with a less
    // specific message.
    if (items.isEmpty()) throw IllegalArgumentException("load: items must not be empty")

    // The receiver accepts at most 100 queue items; longer queues are truncated.
    val cappedItems = if (items.size > 100) {
      Log.w(
        "ChromecastSession",
        "load: queue size ${items.size} exceeds receiver cap 100 — truncating",
      )
      // The error is reported on errorChannel, but the load still goes on with the first 100
      // items.
      errorChannel.tryEmit(
        MediaErrorEvent(
          -1,
          "Queue size ${items.size} exceeds Chromecast receiver cap of 100 items. " +
            "Truncated to first 100.",
        ),
      )
      items.take(100)
    } else {
      items
    }

    // Example: 150 items with startIndex 120 give 100 items and index 99; startIndex -3 gives
    // index 0.
    val clampedIndex = (startIndex).coerceIn(0, cappedItems.size - 1)
    val holder = QueuePlayerServices.castMediaProvider
    // The CastMediaSession is opened once and reused by later loads and inserts; if reading the
    // SDK session id throws or yields null, a fixed fallback id is used.
    val session = castSession ?: run {
      val sessionId = runCatching { sdkSession.sessionId }.getOrNull() ?: "chromecast-unknown"
      holder.openSession(context, sessionId).also { castSession = it }
    }
    // Null when the provider has no castConfig; it is passed as-is to MediaInfoMapper.
    val resolveTrackInfoFn = holder.castConfig?.mediaBaseUrl

    val items1 = cappedItems.mapIndexed { index, item ->
      val mediaInfo = MediaInfoMapper.toMediaInfo(item, session, resolveTrackInfoFn)
      // Only the start item follows shouldAutoplay; the rest always autoplay.
      MediaQueueItem.Builder(mediaInfo)
        .setAutoplay(if (index == clampedIndex) shouldAutoplay else true)
        .build()
    }.toTypedArray()

    // Set before the request so that observers see LOADING during the round trip.
    playbackStateFlow.value = RemotePlaybackState.LOADING
    try {
      // Arguments are the items, the start index, repeat off, positionMs as the start offset, and
      // no custom data.
      remoteLoad("queueLoad") { client ->
        client.queueLoad(
          items1,
          clampedIndex,
          MediaStatus.REPEAT_MODE_REPEAT_OFF,
          positionMs,
          null,
        )
      }
    } catch (t: Throwable) {
      playbackStateFlow.value = RemotePlaybackState.ERROR
      throw t
    }
    // Reached only after the SDK reports success, so a failed load leaves the previous index in
    // place.
    currentIndexFlow.value = clampedIndex
  }

  override fun pause() {
    // The seq value appears only in the failure log.
    runPlayerCommand("pause", 1L) { client -> client.pause() }
  }

  override fun play() {
    runPlayerCommand("play", null) { client -> client.play() }
  }

  suspend fun insertItems(items: ArrayList<QueueItem>, insertBeforeIndex: Int?) {
    if (closed) throw IllegalStateException("Session is closed")
    // An empty insert returns without sending a request, while prepareQueue rejects an empty list.
    if (items.isEmpty()) return
    val holder = QueuePlayerServices.castMediaProvider
    val session = castSession ?: run {
      val sessionId = runCatching { sdkSession.sessionId }.getOrNull() ?: "chromecast-unknown"
      holder.openSession(context, sessionId).also { castSession = it }
    }
    val resolveTrackInfoFn = holder.castConfig?.mediaBaseUrl
    val items1 = items.map { item ->
      val mediaInfo = MediaInfoMapper.toMediaInfo(item, session, resolveTrackInfoFn)
      MediaQueueItem.Builder(mediaInfo)
        .setAutoplay(true)
        .build()
    }.toTypedArray()
    // The item id is looked up on the main thread inside the request. A null index gives
    // INVALID_ITEM_ID, which the SDK treats as appending to the end, and the 0 that getItemIdAt
    // returns for an unknown index has the same value.
    remoteLoad("queueInsert") { client ->
      val beforeItemId =
        if (insertBeforeIndex != null) getItemIdAt(insertBeforeIndex) else MediaQueueItem.INVALID_ITEM_ID
      client.queueInsertItems(items1, beforeItemId, null)
    }
  }

  /**
   * Runs [request] against the remote media client on the main thread and
   * suspends until the SDK reports the result; a failed status resumes with
   * an exception.
   */
  suspend fun remoteLoad(
    label: String,
    request: Function1<RemoteMediaClient, PendingResult<RemoteMediaClient.MediaChannelResult>>,
  ) {
    // The continuation is resumed once on each path: a missing client, a request that throws, or
    // the status from the result callback.
    suspendCancellableCoroutine<Unit> { cont ->
      runOnMainThread {
        val client = sdkSession.remoteMediaClient
        if (client == null) {
          cont.resumeWithException(
            IllegalStateException("[RNQueuePlayer] $label failed: no RemoteMediaClient"),
          )
          return@runOnMainThread
        }
        try {
          request(client).setResultCallback { res ->
            val status = res.status
            if (status.isSuccess) {
              cont.resume(Unit)
            } else {
              cont.resumeWithException(
                IllegalStateException(
                  "[RNQueuePlayer] $label failed: code=${status.statusCode} message=${status.statusMessage}",
                ),
              )
            }
          }
        } catch (t: Throwable) {
          cont.resumeWithException(t)
        }
      }
    }
  }

  /**
   * Runs a fire-and-forget command against the remote media client on the
   * main thread. Does nothing once the session is closed.
   */
  fun runPlayerCommand(label: String, seq: Long?, op: Function1<RemoteMediaClient, Any?>) {
    // Checked on the calling thread, so a command posted just before detach still runs.
    if (closed) return
    runOnMainThread {
      val client = sdkSession.remoteMediaClient
      if (client == null) {
        // A missing client is only logged, so the caller gets no signal that the command was
        // dropped.
        Log.w("ChromecastSession", "$label skipped: no RemoteMediaClient")
        return@runOnMainThread
      }
      try {
        op(client)
      } catch (t: Throwable) {
        Log.w("ChromecastSession", "$label failed (seq=$seq)", t)
      }
    }
  }

  /** Maps a queue index to the receiver's media item id, or 0 when unknown. */
  override fun getItemIdAt(index: Int): Int {
    // Negative indices return 0 without touching the SDK; 0 is also returned when there is no
    // client, no media queue, or no id at that index.
    if (index < 0) return 0
    return sdkSession.remoteMediaClient?.mediaQueue?.itemIdAtIndex(index) ?: 0
  }

  fun runOnMainThread(action: () -> Unit) {
    // Work requested on the main thread runs inline in the caller's order; work from other threads
    // runs later, in the order it was posted.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      action()
    } else {
      mainHandler.post(action)
    }
  }
}
