package com.jalderix.nitro.queueplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import queue.QueueStore
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType
import com.jalderix.nitro.core.Promise
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The hybrid object JS creates as `TrackPlayer`: the queue, transport and listeners of the player.
 *
 * Most operations run on the main thread (the thread the engines' ExoPlayers live on) through
 * [runOnPlayer], as the kind-switching bodies written for them: TrackPlayerCoroutine /
 * TrackPlayerAction, PlayerCommand, PlayerCommandTask, SetQueueTask, MoveTrackTask, the
 * app.playback lambdas and PlaybackAction. The engine plays inside PlaybackService, which this
 * object binds (PlayerServiceConnection, PlaybackBinder); the engine reports back through
 * [PlaybackListener2].
 */
@DoNotStrip
class TrackPlayer : HybridTrackPlayerSpec(), PlaybackListener2 {

  // ---- Queue -----------------------------------------------------------------------------

  /** The queue as JS set it; replaced, never changed in place. */
  @JvmField
  var tracks: List<TrackItem> = emptyList()

  /** Index of the current track in [tracks], -1 when there is none. */
  @JvmField
  var currentIndex: Int = -1

  /** Set when the next track change comes from replacing the queue; cleared when reported. */
  @JvmField
  var trackChangeReason: TrackChangeReason? = null

  /** Indices whose item failed to play (cleared or rebuilt whenever positions change). */
  @JvmField
  val failedIndices: MutableSet<Int> = LinkedHashSet()

  /** Automatic retries left per queue index. */
  @JvmField
  val retryCounts: MutableMap<Int, Int> = LinkedHashMap()

  @JvmField
  var lastError: PlaybackError? = null

  private var queueRevision = 0.0

  // ---- Service and engine -----------------------------------------------------------------

  @JvmField
  var appContext: Context? = null

  @JvmField
  internal var serviceBinding: PlaybackBinder? = null

  internal val serviceConnection = PlayerServiceConnection(this)

  /** Completed once the service is bound; replaced when the service goes away. */
  @JvmField
  var job: CompletableDeferred<Unit> = CompletableDeferred()

  /** [job] under the name QueuePlayerCoroutine 3 reads. */
  val initJob get() = job

  /** The token of the service binder last seen; a new one means the service was recreated. */
  @JvmField
  var sessionId: UUID? = null

  @JvmField
  var rebindAttempts: Int = 0

  @JvmField
  val rebindHandler = Handler(Looper.getMainLooper())

  @JvmField
  val rebindRunnable: Runnable = ServiceRebindTask(this, 0)

  /** Browse and handler registrations made before the service was bound, run once it is. */
  @JvmField
  val pendingBrowseRegistrations: MutableList<() -> Unit> = ArrayList()

  @JvmField
  var pendingBrowseSnapshot: BrowseSnapshot? = null

  @JvmField
  var playerConfig: PlayerConfig = PlayerConfig(
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
  )

  /** Serializes configure and destroy. */
  @JvmField
  val setupMutex = qd.c_2()

  @JvmField
  val mainHandler = Handler(Looper.getMainLooper())

  @JvmField
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @JvmField
  val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** Set once configure has run through (DispatchedTask 6). */
  @JvmField
  var isConfigured: Boolean = false

  @JvmField
  var status: PlayerStatus = PlayerStatus.Idle

  /** Registered once on the process lifecycle (foreground/background progress interval). */
  @JvmField
  var lifecycleObserver: PlayerLifecycleObserver? = null

  /** The engine whose events this player listens to. */
  @JvmField
  var observedPlayer: PlaybackEngine? = null

  // ---- Settings ---------------------------------------------------------------------------

  /** The volume JS set (0..1); the engine gets it scaled by a sleep timer fade. */
  @JvmField
  var volumeLevel: Float = 1f

  @JvmField
  var speed: Float = 1f

  @JvmField
  var pitchMode: PitchCorrectionMode = PitchCorrectionMode.MUSIC

  @JvmField
  var repeatMode: RepeatMode = RepeatMode.OFF

  @JvmField
  var currentPlaybackMode: PlaybackMode = PlaybackMode(PlaybackModeKind.GAPLESS, null)

  @JvmField
  var remoteSkipMode: RemoteSkipMode = RemoteSkipMode.TRACK

  @JvmField
  var skipForwardSeconds: Double = 15.0

  @JvmField
  var skipBackwardSeconds: Double = 15.0

  @JvmField
  var lookaheadConfig: LookaheadCacheConfig = LookaheadCacheConfig(false, 1.0, null)

  @JvmField
  var lookaheadHolder: AudioLookaheadCache? = null

  @JvmField
  var lookaheadController: LookaheadCacheWriter? = null

  @JvmField
  internal var cacheSession: NetworkMonitor? = null

  // ---- Playback state ---------------------------------------------------------------------

  /** Who caused the next state change: USER for the app's commands, SYSTEM otherwise. */
  @JvmField
  var stateChangeReason: StateChangeReason = StateChangeReason.SYSTEM

  @JvmField
  var playRequested: Boolean = false

  /** Whether the current item has been ready since it was loaded (a later wait is a stall). */
  @JvmField
  var hasBuffered: Boolean = false

  @JvmField
  var fullyBuffered: Boolean = false

  private var lastState: PlayerState = PlayerState.NONE
  private var lastSkipCapability = SkipCapability(false, false)
  private var lastBufferState = BufferState.EMPTY
  private var lastNowPlaying: Variant_NullType_NowPlayingFormat = Variant_NullType_NowPlayingFormat.create(NullType.NULL)

  private var trackStartedAt: Long = 0L

  override fun getTrackStartNanos(): Long = trackStartedAt

  override fun setTrackStartNanos(nanos: Long) {
    trackStartedAt = nanos
  }

  // ---- Sleep timer and progress -----------------------------------------------------------

  @JvmField
  val sleepTimerCore = SleepTimerCore()

  /** The running sleep timer tick (SleepTimerExpiry 1), null while none runs. */
  @JvmField
  var pendingTask: SleepTimerExpiry? = null

  private val progressTicker = SleepTimerExpiry(this, 0)

  @JvmField
  var progressPollScheduled: Boolean = false

  @JvmField
  val seekSettings = ProgressSchedule()

  @JvmField
  val progressTracker = ProgressSeekTracker()

  private var retryTask: Runnable? = null

  // ---- Listeners --------------------------------------------------------------------------

  @JvmField val progressListeners = CallbackListenerSet<(PlayerProgress) -> Unit>()
  @JvmField val milestoneListeners = CallbackListenerSet<(Double, Double) -> Unit>()
  @JvmField val stateListeners = CallbackListenerSet<(PlayerState, StateChangeReason) -> Unit>()
  @JvmField val errorListeners = CallbackListenerSet<(PlaybackError) -> Unit>()
  @JvmField val bufferListeners = CallbackListenerSet<(BufferState) -> Unit>()
  @JvmField val sleepTimerListeners = CallbackListenerSet<(SleepTimerState) -> Unit>()
  @JvmField val nowPlayingListeners = CallbackListenerSet<(Variant_NullType_NowPlayingFormat?) -> Unit>()
  @JvmField val cacheStatusListeners = CallbackListenerSet<(CacheStatus) -> Unit>()
  @JvmField val queueListeners = CallbackListenerSet<(QueueChangeDelta, Double, QueueChangeReason) -> Unit>()
  @JvmField val trackListeners = CallbackListenerSet<(TrackItem?, Double, TrackChangeReason, Double?) -> Unit>()
  @JvmField val queueEndListeners = CallbackListenerSet<() -> Unit>()
  @JvmField val skipCapabilityListeners = CallbackListenerSet<(SkipCapability) -> Unit>()
  @JvmField val fullyBufferedListeners = CallbackListenerSet<(Boolean) -> Unit>()

  // ---- Running on the player's thread -----------------------------------------------------

  /** The engine's ExoPlayer, or null while no service is bound. */
  fun currentExoPlayer(): ExoPlayer? = serviceBinding?.getEngine()?.exoPlayer

  /**
   * Runs [action] on the main thread (where the engines live) and returns its result; runs it at
   * once when already there.
   */
  suspend fun runOnPlayer(action: () -> Any?): Any? {
    if (Looper.myLooper() == mainHandler.looper) return action()
    return suspendCancellableCoroutine { cont ->
      mainHandler.post { cont.resumeWith(runCatching(action)) }
    }
  }

  /**
   * The local queue, index, position and playing flag handed to a Cast session (TrackPlayerAction
   * 15, run on the main thread; it pauses the local engine). Null without a current track.
   * [unused] is the argument of the first commit's form (CastSnapshotContinuation passes null).
   */
  @JvmName("fetchCastSnapshot")
  internal suspend fun fetchCastSnapshot(@Suppress("UNUSED_PARAMETER") unused: Any?): CastHandoffSnapshot? =
    runOnPlayer(TrackPlayerAction(this, 15)) as CastHandoffSnapshot?

  /** [fetchCastSnapshot] under the name CastHandoff and CastHandoffContinuation use. */
  @JvmName("buildCastHandoffSnapshot")
  internal suspend fun buildCastHandoffSnapshot(): CastHandoffSnapshot? = fetchCastSnapshot(null)

  /** [runOnPlayer] in continuation-passing form, for callers written as a state machine. */
  fun execute(action: () -> Any?, continuation: Continuation<Any?>): Any? {
    val block: suspend () -> Any? = { runOnPlayer(action) }
    return block.startCoroutineUninterceptedOrReturn(continuation)
  }

  /** Runs a compiled suspend lambda (a SuspendLambda taking only its continuation). */
  @Suppress("UNCHECKED_CAST")
  private suspend fun runLambda(lambda: Any): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> (lambda as (Any?) -> Any?)(cont) }

  /** Runs [action] on the main thread, the caller waiting for it (the blocking getters). */
  @Suppress("UNCHECKED_CAST")
  private fun <T> blockingOnPlayer(action: () -> Any?): T {
    if (Looper.myLooper() == mainHandler.looper) return action() as T
    val holder = Ref.ObjectRef<Any?>()
    val latch = CountDownLatch(1)
    mainHandler.post(BlockingInvokeTask(holder, this, latch, action))
    latch.await()
    return (holder.element as Result<Any?>).getOrThrow() as T
  }

  /** Runs [action] on the main thread: at once when already there, else posted. */
  fun runOnMainThread(action: () -> Any?) {
    if (Looper.myLooper() == mainHandler.looper) action() else mainHandler.post { action() }
  }

  suspend fun awaitReady() {
    job.await()
  }

  /** [awaitReady] in continuation-passing form (QueuePlayerCoroutine 24). */
  @JvmName("awaitReadyWith")
  fun awaitReady(continuation: Continuation<Any?>): Any? {
    val block: suspend () -> Any? = { awaitReady() }
    return block.startCoroutineUninterceptedOrReturn(continuation)
  }

  // ---- Spec: properties -------------------------------------------------------------------

  override val state: PlayerState
    get() = blockingOnPlayer(TrackPlayerAction(this, 19))

  override var bufferState: BufferState = BufferState.EMPTY
    private set

  override val queue: Promise<Array<TrackItem>>
    @Suppress("UNCHECKED_CAST")
    get() = Promise.async { TrackPlayerCoroutine(3, this).run() as Array<TrackItem> }

  override val currentTrackIndex: Double
    get() = currentIndex.toDouble()

  override val currentTrackSource: TrackSource
    get() {
      val track = tracks.getOrNull(currentIndex) ?: return TrackSource.STREAMING
      return TrackSourceResolver.resolveSource(track.url) { url: String -> servedFromCache(url) }
        ?: TrackSource.LOCAL
    }

  override val volume: Double
    get() = blockingOnPlayer(TrackPlayerAction(this, 3))

  override val isFullyBuffered: Boolean
    get() = fullyBuffered

  override val sleepTimer: SleepTimerState
    get() = blockingOnPlayer(TrackPlayerAction(this, 4))

  override var skipCapability: SkipCapability = SkipCapability(false, false)
    private set

  override fun getIsSeekable(): Boolean = blockingOnPlayer(TrackPlayerAction(this, 1))

  override val isCarConnected: Boolean
    get() = AutoConnections.count.get() > 0

  override val playbackMode: PlaybackMode
    get() = currentPlaybackMode

  override val canSkipNext: Boolean
    get() = skipCapability.canSkipNext

  override val canSkipPrevious: Boolean
    get() = skipCapability.canSkipPrevious

  override val nowPlayingFormat: Variant_NullType_NowPlayingFormat
    get() = lastNowPlaying

  override val pitchCorrectionMode: PitchCorrectionMode
    get() = blockingOnPlayer(TrackPlayerAction(this, 7))

  override val playbackSpeed: Double
    get() = blockingOnPlayer(TrackPlayerAction(this, 10))

  override val replayGainMode: ReplayGainMode
    get() = ReplayGainModeHolder.getReplayGainMode()

  override val remoteControls: RemoteControlOptions
    get() = blockingOnPlayer(TrackPlayerAction(this, 2))

  override val lookaheadCacheStatus: Promise<CacheStatus>
    get() = Promise.async { getCacheStatus() }

  // ---- Spec: methods ----------------------------------------------------------------------

  override fun configure(config: PlayerConfig): Promise<Unit> = Promise.async { setUpPlayer(config) }

  override fun setQueue(tracks: Array<TrackItem>, startAtIndex: Double?): Promise<Unit> =
    Promise.async {
      awaitReady()
      runLambda(app.playback.TrackPlayerSuspendLambda(tracks, startAtIndex, this, null, 3))
      Unit
    }

  override fun addToQueue(tracks: Array<TrackItem>, insertBefore: Double?): Promise<Unit> =
    Promise.async {
      awaitReady()
      runOnPlayer(app.playback.DispatchedTask(this, tracks.toList(), insertBefore?.toInt(), 5))
      Unit
    }

  override fun removeFromQueue(indices: DoubleArray): Promise<Unit> =
    Promise.async {
      awaitReady()
      app.playback.PlayerSuspendLambda(indices, this, 6).invoke()
      Unit
    }

  override fun skipToIndex(index: Double): Promise<Unit> =
    Promise.async {
      awaitReady()
      TrackPlayerLastStepInstruction(index, this)
    }

  override fun setReplayGainMode(mode: ReplayGainMode): Promise<Unit> =
    Promise.async {
      app.playback.PlayerSuspendLambda(mode, this, 12).invoke()
      Unit
    }

  override fun play(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(5, this).run(); Unit }

  override fun pause(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(4, this).run(); Unit }

  override fun stop(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(11, this).run(); Unit }

  override fun retry(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(6, this).run(); Unit }

  override fun destroy(): Promise<Unit> =
    Promise.async {
      runLambda(app.playback.TrackPlayerSuspendLambda(this, null))
      Unit
    }

  override fun skipToNext(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(9, this).run(); Unit }

  override fun skipToPrevious(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(10, this).run(); Unit }

  override fun seekTo(position: Double): Promise<Unit> = Promise.async { awaitReady(); KotlinCacheClear0(position, this) }

  override fun setVolume(volume: Double): Promise<Unit> = Promise.async { TrackPlayerStepInstruction(volume, this) }

  override fun setPlaybackSpeed(rate: Double): Promise<Unit> = Promise.async { UnamplifiedUpdateInstruction(rate, this) }

  override fun setPlaybackMode(mode: PlaybackMode): Promise<Unit> =
    Promise.async {
      app.playback.PlayerSuspendLambda(this, mode, 9).invoke()
      Unit
    }

  override fun setRepeatMode(mode: RepeatMode): Promise<Unit> =
    Promise.async {
      app.playback.PlayerSuspendLambda(this, mode, 11).invoke()
      Unit
    }

  override fun shuffleQueue(): Promise<ShuffleResult> =
    Promise.async {
      awaitReady()
      TrackPlayerCoroutine(8, this).run() as ShuffleResult
    }

  override fun moveInQueue(fromIndex: Double, toIndex: Double): Promise<Unit> =
    Promise.async {
      awaitReady()
      runOnPlayer(MoveTrackTask(fromIndex, toIndex, this))
      Unit
    }

  override fun clearQueue(): Promise<Unit> = Promise.async { awaitReady(); TrackPlayerCoroutine(1, this).run(); Unit }

  override fun setSleepTimer(seconds: Double): Promise<Unit> = Promise.async { UnamplifiedAddItemInstruction(seconds, this) }

  override fun setSleepTimerToTrackEnd(): Promise<Unit> = Promise.async { TrackPlayerCoroutine(7, this).run(); Unit }

  override fun clearSleepTimer(): Promise<Unit> = Promise.async { TrackPlayerCoroutine(2, this).run(); Unit }

  override fun setPitchCorrectionMode(mode: PitchCorrectionMode): Promise<Unit> =
    Promise.async {
      app.playback.PlayerSuspendLambda(this, mode, 8).invoke()
      Unit
    }

  override fun setRemoteControls(options: RemoteControlOptions): Promise<Unit> =
    Promise.async {
      app.playback.PlayerSuspendLambda(this, options, 10).invoke()
      Unit
    }

  override fun setLookaheadCache(config: LookaheadCacheConfig): Promise<Unit> =
    Promise.async {
      app.playback.PlayerSuspendLambda(this, config, 7).invoke()
      Unit
    }

  override fun clearLookaheadCache(): Promise<Unit> = Promise.async { TrackPlayerCoroutine(0, this).run(); Unit }

  // ---- Spec: listeners --------------------------------------------------------------------

  override fun onProgress(callback: (arg1: PlayerProgress) -> Unit): () -> Unit {
    val id = progressListeners.add(callback)
    runOnMainThread(TrackPlayerAction(this, 0))
    return { SeekAction(7, id, this).invoke() }
  }

  override fun onPlaybackMilestone(callback: (arg1: Double, arg2: Double) -> Unit): () -> Unit {
    val id = milestoneListeners.add(callback)
    runOnMainThread(TrackPlayerAction(this, 5))
    return { SeekAction(10, id, this).invoke() }
  }

  override fun onStateChange(callback: (arg1: PlayerState, arg2: StateChangeReason) -> Unit): () -> Unit {
    val id = stateListeners.add(callback)
    return { SeekAction(12, id, this).invoke() }
  }

  override fun onError(callback: (arg1: PlaybackError) -> Unit): () -> Unit {
    val id = errorListeners.add(callback)
    return { SeekAction(0, id, this).invoke() }
  }

  override fun onBufferStateChange(callback: (arg1: BufferState) -> Unit): () -> Unit {
    val id = bufferListeners.add(callback)
    mainHandler.post(DispatchRunnable(this, id, callback, 2))
    return { SeekAction(3, id, this).invoke() }
  }

  override fun onSleepTimerChange(callback: (arg1: SleepTimerState) -> Unit): () -> Unit {
    val id = sleepTimerListeners.add(callback)
    mainHandler.post(DispatchRunnable(this, id, callback, 3))
    return { SeekAction(4, id, this).invoke() }
  }

  override fun onNowPlayingFormatChange(callback: (arg1: Variant_NullType_NowPlayingFormat?) -> Unit): () -> Unit {
    val id = nowPlayingListeners.add(callback)
    return { SeekAction(8, id, this).invoke() }
  }

  override fun onCacheStatusChange(callback: (arg1: CacheStatus) -> Unit): () -> Unit {
    val id = cacheStatusListeners.add(callback)
    ioScope.launch { CacheStatusCoroutine(this@TrackPlayer, id, callback, null).invoke(this, null) }
    return { SeekAction(5, id, this).invoke() }
  }

  override fun onQueueChange(callback: (arg1: QueueChangeDelta, arg2: Double, arg3: QueueChangeReason) -> Unit): () -> Unit {
    val id = queueListeners.add(callback)
    return { SeekAction(2, id, this).invoke() }
  }

  override fun onTrackChange(callback: (arg1: TrackItem?, arg2: Double, arg3: TrackChangeReason, arg4: Double?) -> Unit): () -> Unit {
    val id = trackListeners.add(callback)
    return { SeekAction(9, id, this).invoke() }
  }

  override fun onQueueEnd(callback: () -> Unit): () -> Unit {
    val id = queueEndListeners.add(callback)
    return { SeekAction(11, id, this).invoke() }
  }

  override fun onSkipCapabilityChange(callback: (arg1: SkipCapability) -> Unit): () -> Unit {
    val id = skipCapabilityListeners.add(callback)
    mainHandler.post(DispatchRunnable(this, id, callback, 0))
    return { SeekAction(1, id, this).invoke() }
  }

  override fun onFullyBufferedChange(callback: (arg1: Boolean) -> Unit): () -> Unit {
    val id = fullyBufferedListeners.add(callback)
    mainHandler.post(DispatchRunnable(this, id, callback, 1))
    runOnMainThread(TrackPlayerAction(this, 6))
    return { SeekAction(6, id, this).invoke() }
  }

  // The service's single-slot handlers: set on the bound service, or once it binds.

  private fun withService(action: (PlaybackService) -> Unit) {
    serviceBinding?.let {
      action(it.service)
      return
    }
    synchronized(pendingBrowseRegistrations) {
      pendingBrowseRegistrations.add { serviceBinding?.service?.let(action) }
    }
  }

  private fun <T> slot(select: (StateFlows) -> kotlinx.coroutines.flow.MutableStateFlow<T?>, callback: T): () -> Unit {
    withService { select(it.playerStateFlows).value = callback }
    return {
      withService { service ->
        val flow = select(service.playerStateFlows)
        flow.compareAndSet(callback, null)
      }
    }
  }

  override fun onServiceReady(callback: (arg1: ServiceReadyReason) -> Unit): () -> Unit =
    slot({ it.serviceReadyListener }, callback)

  override fun onCarConnect(callback: () -> Unit): () -> Unit = slot({ it.carConnected }, callback)

  override fun onCarDisconnect(callback: () -> Unit): () -> Unit = slot({ it.autoDisconnected }, callback)

  override fun onSearchRequest(callback: (arg1: String) -> Promise<Promise<Array<BrowseItem>>>): () -> Unit =
    slot({ it.searchHandler }, callback)

  override fun onBrowseRequest(callback: (arg1: String) -> Promise<Promise<Array<BrowseItem>>>): () -> Unit =
    slot({ it.browseHandler }, callback)

  override fun onPlayFromSearchRequest(callback: (arg1: MediaSearchRequest) -> Promise<Promise<Array<TrackItem>>>): () -> Unit =
    slot({ it.playFromSearchHandler }, callback)

  override fun onPlayFromIdRequest(callback: (arg1: String) -> Promise<Promise<Array<TrackItem>>>): () -> Unit =
    slot({ it.playFromIdHandler }, callback)

  /**
   * Gives the service the app's browse tree (root tabs and their items); controllers that browse
   * it are told the root and every section changed (DispatchTask 4). Kept until the service binds.
   */
  override fun setBrowseSnapshot(snapshot: BrowseSnapshot) {
    val binding = serviceBinding
    if (binding == null) {
      pendingBrowseSnapshot = snapshot
      return
    }
    val service = binding.service
    service.browseCache.snapshot.set(snapshot)
    val changed = LinkedHashSet<String>()
    changed.add(snapshot.rootId)
    snapshot.sections.forEach { changed.add(it.id) }
    mainHandler.post(DispatchTask(service, changed, 4))
  }

  /** Android has no vocabulary donation (the iOS side hands it to Siri); nothing is kept. */
  override fun donateVoiceVocabulary(vocabulary: VoiceVocabulary) {
  }

  // ---- Service binding --------------------------------------------------------------------

  /** Binds PlaybackService (PlaybackAction 18) and waits for the connection. */
  internal suspend fun attachContext(context: Context) {
    runOnPlayer(playback.dispatch.PlaybackAction(this, context, 18))
    awaitReady()
  }

  /**
   * Tries to bind again when no binding is there (the caller checks the result), and gives the
   * bound service its handle on this player (the session's skips reach the queue through it).
   */
  fun ensureServiceBound() {
    if (serviceBinding == null) rebindRunnable.run()
    val service = serviceBinding?.service ?: return
    if (service.queueStore?.player !== this) {
      service.queueStore = QueueStore(this) { emitServiceError(it) }
    }
  }

  /** A non-fatal error the service met (audio focus and the like), told to the error listeners. */
  private fun emitServiceError(mapping: ErrorMapping) {
    val track = tracks.getOrNull(currentIndex)
    val error = PlaybackError(
      PlaybackErrorCode.UNKNOWN,
      mapping.message,
      false,
      0.0,
      mapping.nativeDomain,
      mapping.message,
      track?.id ?: "",
      track?.url ?: "",
    )
    runOnMainThread { for (entry in errorListeners.entries) entry.callback(error) }
  }

  /** Retries binding after a growing delay (0.5 s, 1 s, 2 s, ... up to 30 s). */
  fun scheduleServiceRebind() {
    if (appContext == null) return
    val delay = (500L shl rebindAttempts.coerceAtMost(6)).coerceAtMost(30_000L)
    rebindAttempts++
    rebindHandler.removeCallbacks(rebindRunnable)
    rebindHandler.postDelayed(rebindRunnable, delay)
  }

  // ---- Queue helpers ----------------------------------------------------------------------

  fun getAutoRetryCount(): Int {
    val retries = playerConfig.autoRetries ?: return DEFAULT_AUTO_RETRIES
    return if (retries.isFinite()) retries.toInt().coerceAtLeast(0) else DEFAULT_AUTO_RETRIES
  }

  /** Drops a scheduled automatic retry. */
  fun cancelRetry() {
    retryTask?.let { mainHandler.removeCallbacks(it) }
    retryTask = null
  }

  /** Where the next [prepareQueue] starts playing (loadQueue's start index); read once. */
  private var queueStartIndex = 0

  /**
   * Replaces the queue with [list] and hands it to the engine (SetQueueTask's step); returns the
   * media items, or null without a player or context.
   */
  fun prepareQueue(list: List<TrackItem>): ArrayList<MediaItem>? {
    val startIndex = queueStartIndex
    queueStartIndex = 0
    val context = appContext ?: return null
    val binding = serviceBinding ?: return null
    val engine = binding.getEngine()
    val items = MediaItemFactory.toMediaItems(context, list, lookaheadHolder, playerConfig.placeholderArtworkUri)
    cancelRetry()
    lastError = null
    failedIndices.clear()
    retryCounts.clear()
    val retries = getAutoRetryCount()
    for (i in list.indices) retryCounts[i] = retries
    tracks = ArrayList(list)
    currentIndex = if (list.isEmpty()) -1 else startIndex.coerceIn(0, list.size - 1)
    trackChangeReason = TrackChangeReason.QUEUE_REPLACED
    hasBuffered = false
    engine.setMediaItems(items, currentIndex.coerceAtLeast(0), 0L)
    engine.prepare()
    engine.exoPlayer.prepare()
    progressTracker.reset()
    return items
  }

  /**
   * Loads [list] as the new queue starting at [startIndex] (setQueue's body, DispatchedTask 7/8).
   */
  fun loadQueue(list: List<TrackItem>, startIndex: Int?) {
    queueStartIndex = startIndex ?: 0
    @Suppress("UNCHECKED_CAST")
    val prepared = (SetQueueTask(this, list, false, null) as (Any?, Any?) -> Any?).invoke(null, null) as List<*>
    queueStartIndex = 0
    if (prepared.isEmpty() && list.isNotEmpty()) return
    // The engine's media item transition has told the listeners already when it took the reason.
    if (trackChangeReason != null) emitTrackChange()
    updateNowPlayingFormat()
    updateBufferState()
    emitState()
  }

  /**
   * A controller (Android Auto, the assistant) asked to play [mediaItems] (PlaybackService's
   * applyToTrackPlayer): they become the queue, played when [startPlayback]; returns the items
   * the engine got, none without a bound service.
   */
  fun resolveMediaItems(mediaItems: List<MediaItem>, startPlayback: Boolean): List<MediaItem> {
    if (mediaItems.isEmpty() || serviceBinding == null) return emptyList()
    val list = mediaItems.mapNotNull { item ->
      val uri = item.localConfiguration?.uri ?: item.requestMetadata.mediaUri ?: return@mapNotNull null
      val metadata = item.mediaMetadata
      TrackItem(
        item.mediaId.takeIf { it.isNotEmpty() },
        uri.toString(),
        metadata.title?.toString(),
        metadata.artist?.toString(),
        metadata.albumTitle?.toString(),
        metadata.durationMs?.takeIf { it > 0L }?.let { it / 1000.0 },
        metadata.artworkUri?.toString(),
        null, null, null, null, null,
      )
    }
    if (list.isEmpty()) return emptyList()
    loadQueue(list, 0)
    if (startPlayback) TrackPlayerAction(this, 28).invoke()
    return serviceBinding?.getEngine()?.mediaItems ?: emptyList()
  }

  /** Gives a new engine the queue it lacks (configure after the service came back empty). */
  fun restoreQueue() {
    if (tracks.isEmpty()) return
    val exo = currentExoPlayer() ?: return
    if (exo.mediaItemCount > 0) return
    loadQueue(tracks, currentIndex.coerceAtLeast(0))
  }

  /** Loads item [index] again (a retry, or an idle player's current item) and seeks to its start. */
  fun onItemRemoved(index: Int) {
    val engine = serviceBinding?.getEngine() ?: return
    if (index < 0 || index >= tracks.size) return
    failedIndices.remove(index)
    hasBuffered = false
    val exo = engine.exoPlayer
    if (exo.mediaItemCount > index) {
      engine.seekTo(index, 0L)
    }
    exo.prepare()
    if (playRequested) engine.play()
    emitState()
  }

  fun skipToNextInternal() {
    val size = tracks.size
    if (size == 0) return
    val next = when {
      currentIndex + 1 < size -> currentIndex + 1
      repeatMode == RepeatMode.QUEUE -> 0
      else -> return
    }
    skipToIndexInternal(next)
  }

  /** Restarts the track when more than 3 s have played, otherwise goes to the previous one. */
  fun skipToPreviousInternal() {
    val size = tracks.size
    if (size == 0) return
    val engine = serviceBinding?.getEngine() ?: return
    if (engine.position > RESTART_THRESHOLD_MS || (currentIndex <= 0 && repeatMode != RepeatMode.QUEUE)) {
      engine.seekTo(currentIndex.coerceAtLeast(0), 0L)
      progressTracker.reset()
      return
    }
    skipToIndexInternal(if (currentIndex > 0) currentIndex - 1 else size - 1)
  }

  fun skipToIndexInternal(index: Int) {
    SeekToIndexAction(index, 0L, this).invoke()
  }

  // ---- Lookahead cache --------------------------------------------------------------------

  /**
   * Hands the tracks after the current one to the lookahead writer, and the keys of the current one
   * and the next lookaheadCount to the cache, whose FIFO evictor then leaves them in place.
   */
  fun refreshLookaheadCache() {
    val writer = lookaheadController ?: return
    if (currentIndex < 0 || currentIndex >= tracks.size) {
      writer.prefetch(emptyList())
      return
    }
    val window = tracks.subList(currentIndex, minOf(tracks.size, currentIndex + 1 + writer.lookaheadCount))
    lookaheadHolder?.setExclusions(window.mapTo(HashSet()) { it.url })
    writer.prefetch(tracks.subList(currentIndex + 1, tracks.size))
  }

  fun servedFromCache(url: String): Boolean = lookaheadHolder?.isFullyCached(url) ?: false

  fun getCacheStatus(): CacheStatus {
    val cache = lookaheadHolder
    if (cache == null) return CacheStatus(lookaheadConfig.enabled, 0.0, maxCacheMb(), 0.0, emptyArray())
    val simpleCache = cache.cache
    val used = runCatching { simpleCache.cacheSpace }.getOrDefault(0L)
    val fully = tracks.count { servedFromCache(it.url) }
    return CacheStatus(
      cache.enabled,
      used / BYTES_PER_MB,
      cache.heldBytes / BYTES_PER_MB,
      fully.toDouble(),
      cache.known.keys.toTypedArray(),
    )
  }

  /** The configured cache size in MB (100 by default, at least 1). */
  private fun maxCacheMb(): Double {
    val mb = playerConfig.lookaheadCacheMaxSizeMb ?: 100.0
    return if (mb.isFinite()) maxOf(1.0, mb) else 1.0
  }

  /** Posts the cache status to its listeners (PlaybackJob 2) on the IO scope. */
  fun startCacheWatch() {
    ioScope.launch { PlaybackJob(this@TrackPlayer, 2).invoke(this) }
  }

  // ---- Progress ---------------------------------------------------------------------------

  fun scheduleProgressPoll() {
    if (progressPollScheduled) return
    progressPollScheduled = true
    mainHandler.post(progressTicker)
  }

  /** Stops the poll once no progress, milestone or fully-buffered listener is left. */
  fun stopProgressPoll() {
    if (progressListeners.entries.isNotEmpty() || milestoneListeners.entries.isNotEmpty() ||
      fullyBufferedListeners.entries.isNotEmpty()
    ) return
    progressPollScheduled = false
    mainHandler.removeCallbacks(progressTicker)
  }

  /** The configured progress interval in ms (at least 100, 1000 by default). */
  fun progressIntervalMs(): Double {
    val ms = playerConfig.progressUpdateIntervalMs ?: return 1000.0
    return if (ms.isFinite() && ms > 0.0) maxOf(100.0, ms) else 1000.0
  }

  /** The current track's duration in seconds: the engine's when known, else the track's own. */
  fun resolveDuration(engineDurationMs: Long): Double {
    if (engineDurationMs != C.TIME_UNSET && engineDurationMs > 0L) return engineDurationMs / 1000.0
    val own = tracks.getOrNull(currentIndex)?.duration
    return if (own != null && own.isFinite() && own > 0.0) own else 0.0
  }

  // ---- Sleep timer ------------------------------------------------------------------------

  fun getSleepTimerState(): SleepTimerState = SleepTimerState(
    sleepTimerCore.mode != SleepTimerCore.Mode.INACTIVE,
    sleepTimerCore.mode == SleepTimerCore.Mode.END_OF_TRACK,
    sleepTimerCore.endAt?.toDouble(),
  )

  fun emitSleepTimer() {
    val value = getSleepTimerState()
    for (entry in sleepTimerListeners.entries) entry.callback(value)
  }

  /** Gives the engine the volume JS set, without a sleep timer fade. */
  fun restoreVolume() {
    serviceBinding?.getEngine()?.setVolume(volumeLevel)
  }

  /** Applies one sleep timer tick: the fade, the pause at the end, the change event. */
  fun applySleepAction(tick: Tick) {
    val engine = serviceBinding?.getEngine()
    engine?.setVolume((volumeLevel * tick.fadeFraction).toFloat())
    if (tick.pauseNow) {
      stateChangeReason = StateChangeReason.SYSTEM
      playRequested = false
      engine?.pause()
      restoreVolume()
      sleepTimerCore.reset()
      pendingTask?.let { mainHandler.removeCallbacks(it) }
      pendingTask = null
    }
    if (tick.stateChanged) emitSleepTimer()
  }

  // ---- State and events -------------------------------------------------------------------

  fun derivePlayerState(): PlayerState {
    if (lastError != null) return PlayerState.ERROR
    val exo = currentExoPlayer() ?: return PlayerState.NONE
    if (tracks.isEmpty() || currentIndex < 0) return PlayerState.NONE
    return when (exo.playbackState) {
      Player.STATE_IDLE -> if (playRequested) PlayerState.LOADING else PlayerState.NONE
      Player.STATE_BUFFERING -> if (hasBuffered) PlayerState.BUFFERING else PlayerState.LOADING
      Player.STATE_ENDED -> PlayerState.ENDED
      else -> when {
        exo.isPlaying -> PlayerState.PLAYING
        exo.playWhenReady && exo.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE -> PlayerState.BUFFERING
        else -> PlayerState.PAUSED
      }
    }
  }

  /** Tells the state listeners when the state differs from the last one told. */
  fun emitState() {
    val state = derivePlayerState()
    if (state == lastState) return
    lastState = state
    val reason = stateChangeReason
    for (entry in stateListeners.entries) entry.callback(state, reason)
  }

  fun updateBufferState() {
    val exo = currentExoPlayer()
    val next = when {
      exo == null || tracks.isEmpty() || currentIndex < 0 -> BufferState.EMPTY
      exo.playbackState == Player.STATE_READY -> {
        hasBuffered = true
        BufferState.FULL
      }
      exo.playbackState == Player.STATE_BUFFERING ->
        if (hasBuffered && playRequested) BufferState.STALLED else BufferState.BUFFERING
      else -> BufferState.EMPTY
    }
    bufferState = next
    if (next != lastBufferState) {
      lastBufferState = next
      for (entry in bufferListeners.entries) entry.callback(next)
    }
  }

  fun updateFullyBuffered() {
    val engine = serviceBinding?.getEngine()
    val track = tracks.getOrNull(currentIndex)
    val value = when {
      engine == null || track == null -> false
      track.url.startsWith("file://") || servedFromCache(track.url) -> true
      else -> engine.duration > 0L && engine.buffered >= engine.duration
    }
    if (value == fullyBuffered) return
    fullyBuffered = value
    for (entry in fullyBufferedListeners.entries) entry.callback(value)
  }

  fun updateSkipCapability() {
    val size = tracks.size
    val wraps = repeatMode == RepeatMode.QUEUE && size > 0
    val capability = SkipCapability(
      size > 0 && (currentIndex + 1 < size || wraps),
      size > 0 && (currentIndex > 0 || wraps),
    )
    skipCapability = capability
    if (capability == lastSkipCapability) return
    lastSkipCapability = capability
    for (entry in skipCapabilityListeners.entries) entry.callback(capability)
    // Connected controllers' skip commands follow the capability, as QueueLibraryCallback.onConnect set them.
    serviceBinding?.service?.mediaSession?.let { session ->
      for (controller in session.connectedControllers) {
        session.setAvailableCommands(controller, MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS, PlaybackService.buildPlayerCommands(capability))
      }
    }
  }

  /** Describes the audio the engine is playing (codec, rate, channels, replay gain). */
  fun updateNowPlayingFormat() {
    val engine = serviceBinding?.getEngine()
    // Before the audio renderer reads its first sample, the selected audio track's format.
    val format = engine?.exoPlayer?.audioFormat ?: engine?.exoPlayer?.currentTracks?.groups
      ?.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }?.let { group -> (0 until group.length).first { group.isTrackSelected(it) }.let(group::getTrackFormat) }
    val track = tracks.getOrNull(currentIndex)
    val next = if (engine == null || format == null || track == null) {
      Variant_NullType_NowPlayingFormat.create(NullType.NULL)
    } else {
      val gain = engine.playbackInfo
      Variant_NullType_NowPlayingFormat.create(
        NowPlayingFormat(
          AudioCodecUtils.codecForMimeType(format.sampleMimeType),
          containerFor(format.containerMimeType ?: lookaheadHolder?.getMimeType(track.url)),
          format.sampleMimeType?.let { Variant_NullType_String.create(it) } ?: Variant_NullType_String.create(NullType.NULL),
          AudioCodecUtils.toNullableDoubleVariant(format.sampleRate.takeIf { it > 0 }?.toDouble()),
          AudioCodecUtils.toNullableDoubleVariant(format.channelCount.takeIf { it > 0 }?.toDouble()),
          AudioCodecUtils.toNullableDoubleVariant(format.bitrate.takeIf { it > 0 }?.toDouble()),
          AudioCodecUtils.toNullableDoubleVariant(resolveDuration(engine.duration).takeIf { it > 0.0 }),
          AudioCodecUtils.toNullableDoubleVariant(track.replayGainTrackGain),
          AudioCodecUtils.toNullableDoubleVariant(track.replayGainTrackPeak),
          AudioCodecUtils.toNullableDoubleVariant(track.replayGainAlbumGain),
          AudioCodecUtils.toNullableDoubleVariant(track.replayGainAlbumPeak),
          gain != null && ReplayGainModeHolder.getReplayGainMode() != ReplayGainMode.OFF,
          null,
          null,
        ),
      )
    }
    if (next == lastNowPlaying) return
    lastNowPlaying = next
    for (entry in nowPlayingListeners.entries) entry.callback(next)
  }

  private fun containerFor(mimeType: String?): AudioContainer = when (mimeType) {
    "audio/mpeg" -> AudioContainer.MP3
    "audio/flac" -> AudioContainer.FLAC
    "audio/mp4", "video/mp4" -> AudioContainer.MP4
    "audio/ogg" -> AudioContainer.OGG
    "audio/wav", "audio/x-wav", "audio/raw" -> AudioContainer.WAV
    "audio/aac" -> AudioContainer.AAC_ADTS
    "application/x-mpegURL", "application/vnd.apple.mpegurl" -> AudioContainer.HLS
    else -> AudioContainer.UNKNOWN
  }

  /** The index last reported to the track listeners (-1: none yet). */
  private var reportedIndex = -1

  // The names viewinterop PlayerCoroutine 3 (the player's part of a crossfade start) uses.
  var pendingAction: TrackChangeReason? by ::trackChangeReason
  val retainedIndices: MutableSet<Int> get() = failedIndices
  var sourceIndex: Int by ::reportedIndex
  val listeners get() = trackListeners

  /** The source of the track at [sourceIndex] as resolved when it became current (null: none). */
  var currentSource: TrackSource? = null

  /** A source resolved ahead for the next track; dropped when the current track changes. */
  var pendingSource: TrackSource? = null

  /** Refreshes what the notification and JS show of the now-playing track and its skip buttons. */
  fun refreshMetadata() { updateSkipCapability(); updateNowPlayingFormat() }

  fun prefetchNext() = refreshLookaheadCache()

  private fun emitTrackChange() {
    val reason = trackChangeReason ?: TrackChangeReason.AUTO_ADVANCE
    trackChangeReason = null
    reportedIndex = currentIndex
    crossfadeStartedFor = -1
    val item = tracks.getOrNull(currentIndex)
    for (entry in trackListeners.entries) entry.callback(item, currentIndex.toDouble(), reason, null)
  }

  // ---- Engine events (PlaybackListener2) --------------------------------------------------

  override fun onPlaybackStateChanged(engine: PlaybackEngine, reason: Int?) {
    if (engine !== serviceBinding?.getEngine()) return
    val exo = engine.exoPlayer
    if (exo.playbackState == Player.STATE_READY) hasBuffered = true
    updateBufferState()
    updateFullyBuffered()
    emitState()
    // Only the change the app asked for counts as USER; what follows is the system's.
    if (reason == null || reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
      stateChangeReason = StateChangeReason.SYSTEM
    }
  }

  override fun onMediaItemTransition(engine: PlaybackEngine, reason: Int) {
    if (engine !== serviceBinding?.getEngine()) return
    val index = engine.exoPlayer.currentMediaItemIndex
    if (index < 0 || index >= tracks.size) return
    // SeekToIndexAction has already moved currentIndex; the listeners hear of each new index once.
    val changed = index != reportedIndex || reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT ||
      trackChangeReason != null
    currentIndex = index
    if (!changed) return
    hasBuffered = false
    progressTracker.reset()
    emitTrackChange()
    refreshLookaheadCache()
    updateSkipCapability()
    updateNowPlayingFormat()
    updateBufferState()
    emitState()
  }

  override fun onPlaybackEnded(engine: PlaybackEngine) {
    if (engine !== serviceBinding?.getEngine()) return
    playRequested = false
    for (entry in queueEndListeners.entries) entry.callback()
  }

  override fun onPlayerError(engine: PlaybackEngine, error: PlaybackException, index: Int) {
    if (engine !== serviceBinding?.getEngine()) return
    val failed = if (index >= 0) index else currentIndex
    val track = tracks.getOrNull(failed)
    val playbackError = PlaybackError(
      errorCodeFor(error),
      error.message ?: error.errorCodeName,
      true,
      error.errorCode.toDouble(),
      "androidx.media3.common.PlaybackException",
      error.errorCodeName,
      track?.id ?: "",
      track?.url ?: "",
    )
    lastError = playbackError
    if (failed >= 0) failedIndices.add(failed)
    for (entry in errorListeners.entries) entry.callback(playbackError)
    emitState()
    // Automatic retries: each index has getAutoRetryCount() of them, spaced by retryBackoffMs.
    val left = retryCounts[failed] ?: getAutoRetryCount()
    if (failed >= 0 && left > 0) {
      retryCounts[failed] = left - 1
      cancelRetry()
      val task = Runnable {
        retryTask = null
        if (failed == currentIndex) {
          lastError = null
          onItemRemoved(failed)
        }
      }
      retryTask = task
      val backoff = playerConfig.retryBackoffMs?.takeIf { it.isFinite() && it >= 0.0 }?.toLong() ?: 1000L
      mainHandler.postDelayed(task, backoff)
    }
  }

  private fun errorCodeFor(error: PlaybackException): PlaybackErrorCode = when (error.errorCode) {
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT, PlaybackException.ERROR_CODE_TIMEOUT -> PlaybackErrorCode.TIMEOUT
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> PlaybackErrorCode.CONNECTION_LOST
    PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
      val code = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
      if (code == 401 || code == 403) PlaybackErrorCode.AUTH_ERROR else PlaybackErrorCode.HTTP_ERROR
    }
    PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> PlaybackErrorCode.CLEARTEXT_NOT_PERMITTED
    PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
    PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
    PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
    PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> PlaybackErrorCode.FILE_FORMAT_NOT_RECOGNIZED
    PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
    PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
    PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
    PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> PlaybackErrorCode.DECODER_NOT_FOUND
    PlaybackException.ERROR_CODE_DECODING_FAILED -> PlaybackErrorCode.DECODING_FAILED
    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> PlaybackErrorCode.SOURCE_UNREACHABLE
    PlaybackException.ERROR_CODE_IO_NO_PERMISSION, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> PlaybackErrorCode.CANNOT_OPEN
    else -> PlaybackErrorCode.UNKNOWN
  }

  override fun fixMediaDuration(engine: PlaybackEngine) {
    if (engine !== serviceBinding?.getEngine()) return
    val index = currentIndex
    val track = tracks.getOrNull(index) ?: return
    val durationMs = engine.duration
    if (durationMs <= 0L) return
    val seconds = durationMs / 1000.0
    if (track.duration != seconds) tracks = tracks.toMutableList().also { it[index] = track.copy(duration = seconds) }
    updateNowPlayingFormat()
  }

  // ---- Playback mode ----------------------------------------------------------------------

  /**
   * Moves playback to an engine for [mode] (a CrossfadeEngine or the standard one); the service
   * carries the queue and position over.
   */
  fun applyPlaybackMode(mode: PlaybackMode) {
    currentPlaybackMode = mode
    mainHandler.removeCallbacks(crossfadeWatch)
    if (mode.kind == PlaybackModeKind.CROSSFADE) mainHandler.post(crossfadeWatch)
    val binding = serviceBinding ?: return
    val wantsCrossfade = mode.kind == PlaybackModeKind.CROSSFADE
    if (wantsCrossfade == (binding.getEngine() is CrossfadeEngine)) return
    installEngine(newEngine(binding.service, wantsCrossfade))
  }

  /** A new CrossfadeEngine or standard engine over the player's media sources. */
  fun newEngine(service: PlaybackService, crossfade: Boolean): PlaybackEngine {
    val factory = appContext?.let {
      MediaItemFactory.createMediaSourceFactory(it, playerConfig, lookaheadHolder)
    }
    return if (crossfade) {
      CrossfadeEngine(service, factory, playerConfig.audioContentType)
    } else {
      StandardEngine(service, factory, playerConfig.audioContentType)
    }
  }

  /** Gives [engine] the player's settings and makes it the service's engine. */
  @Suppress("UNCHECKED_CAST")
  fun installEngine(engine: PlaybackEngine) {
    val service = serviceBinding?.service ?: return
    engine.listener = this
    (engine as? ExoQueuePlayer2)?.mediaItemProvider = app.dispatch.DispatchFunction(10, this) as (Int) -> queue.QueueEntry<ReplayGainData>?
    engine.setRepeatMode(repeatMode)
    engine.setVolume(volumeLevel)
    engine.setPlaybackSpeed(speed)
    engine.setPitchCorrectionMode(pitchMode)
    service.setPlayer(engine)
  }

  /** The queue index whose crossfade into the next track was started, until a track change is reported (-1: none). */
  private var crossfadeStartedFor = -1

  /**
   * In crossfade mode, starts the crossfade into the next track once the playing one has no more
   * than the crossfade duration left, plus the 150 ms that the start (PlayerCoroutine kind 3) waits
   * and one 250 ms check, so that the fade ends with the track; checks every 250 ms while the mode lasts.
   */
  private val crossfadeWatch: Runnable = object : Runnable {
    override fun run() {
      if (currentPlaybackMode.kind != PlaybackModeKind.CROSSFADE) return
      val engine = serviceBinding?.getEngine() as? CrossfadeEngine
      val fadeMs = currentPlaybackMode.crossfadeDurationMs?.toLong()
      if (engine != null && fadeMs != null && !engine.isCrossfading && engine.isPlaying &&
        crossfadeStartedFor != currentIndex && engine.exoPlayer.hasNextMediaItem()
      ) {
        val duration = engine.duration
        val left = duration - engine.position
        if (duration > 0L && left in 1..fadeMs + 400L) {
          crossfadeStartedFor = currentIndex
          engine.startCrossfade(fadeMs)
        }
      }
      mainHandler.postDelayed(this, 250L)
    }
  }

  // ---- Teardown ---------------------------------------------------------------------------

  /**
   * Stops playback and unbinds the service; the queue is kept for the next configure
   * (restoreQueue), which binds again.
   */
  fun release() {
    cancelRetry()
    mainHandler.removeCallbacks(crossfadeWatch)
    pendingTask?.let { mainHandler.removeCallbacks(it) }
    pendingTask = null
    sleepTimerCore.reset()
    progressPollScheduled = false
    mainHandler.removeCallbacks(progressTicker)
    rebindHandler.removeCallbacks(rebindRunnable)
    lookaheadController?.stop()
    val binding = serviceBinding
    if (binding != null) {
      val engine = binding.getEngine()
      if (engine.listener === this) engine.listener = null
      engine.pause()
      engine.stop()
    }
    val context = appContext
    appContext = null
    if (context != null && binding != null) {
      runCatching { context.unbindService(serviceConnection) }
    }
    serviceBinding = null
    // Calls already waiting for the service keep their job: the next configure's bind completes it.
    if (job.isCompleted) job = CompletableDeferred()
    sessionId = null
    lastError = null
    playRequested = false
    hasBuffered = false
    if (instance === this) instance = null
  }

  companion object {
    private const val DEFAULT_AUTO_RETRIES = 3
    private const val RESTART_THRESHOLD_MS = 3000L
    private const val BYTES_PER_MB = 1024.0 * 1024.0

    /** The configured player, once configure has finished. */
    @JvmField
    @Volatile
    var instance: TrackPlayer? = null

    /** Old cache directories being deleted in the background. */
    @JvmField
    val pendingDeletions: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /** The wake lock the queue needs: network for streamed tracks, local otherwise. */
    @JvmStatic
    fun wakeModeFor(list: List<*>): Int {
      val streams = list.any { item ->
        val url = (item as? TrackItem)?.url ?: return@any false
        url.startsWith("http://") || url.startsWith("https://")
      }
      return if (streams) C.WAKE_MODE_NETWORK else C.WAKE_MODE_LOCAL
    }

    /**
     * Tells the queue listeners what changed. [mask] is accepted for callers that pass the
     * defaults explicitly; unused values are given as null or 0.
     */
    @JvmStatic
    @JvmOverloads
    fun emitQueueChange(
      player: TrackPlayer,
      reason: QueueChangeReason,
      inserted: Array<TrackItem>? = null,
      insertedAt: Int = 0,
      removed: List<Int>? = null,
      movedFrom: Int = 0,
      movedTo: Int = 0,
      order: List<Int>? = null,
      @Suppress("UNUSED_PARAMETER") mask: Int = 0,
    ) {
      player.queueRevision += 1.0
      val delta = QueueChangeDelta(
        player.queueRevision,
        player.tracks.size.toDouble(),
        inserted ?: emptyArray(),
        insertedAt.toDouble(),
        removed?.map { it.toDouble() }?.toDoubleArray() ?: DoubleArray(0),
        movedFrom.toDouble(),
        movedTo.toDouble(),
        order?.map { it.toDouble() }?.toDoubleArray() ?: DoubleArray(0),
      )
      val index = player.currentIndex.toDouble()
      for (entry in player.queueListeners.entries) entry.callback(delta, index, reason)
    }
  }
}

/** Whether configure has finished (DispatchedTask 6 sets Ready). */
enum class PlayerStatus {
  Idle,
  Ready,
}

/** Orders queue indices: kind 1 descending (DispatchedTask 5 moves entries from the highest down), else ascending. */
class KeyComparator(private val kind: Int) : Comparator<Int> {
  override fun compare(a: Int, b: Int): Int = if (kind == 1) b.compareTo(a) else a.compareTo(b)
}

/**
 * Listener registrations of one kind: each gets an id, which unregisters it. Copy-on-write, so a
 * callback may unregister while the list is walked.
 */
class CallbackListenerSet<T> {
  val entries = CopyOnWriteArrayList<Entry<T>>()
  private val nextId = AtomicLong()

  /** The entries under the name DispatchTask 6 uses. */
  val listeners: List<Entry<T>> get() = entries

  fun add(callback: T): Long {
    val id = nextId.incrementAndGet()
    entries.add(Entry(id, callback))
    return id
  }

  fun contains(id: Long): Boolean = entries.any { it.id == id }

  fun remove(id: Long): Boolean = entries.removeAll { it.id == id }
}

/**
 * When progress is sent: the interval in the foreground and in the background (the app stopped),
 * the tolerance, and when it was last sent (negative infinity: at the next tick).
 */
class ProgressSchedule {
  @JvmField var stopped: Boolean = false
  @JvmField var pendingSeek: Double = Double.NEGATIVE_INFINITY
  @JvmField var foregroundIntervalMs: Double = 1000.0
  @JvmField var backgroundIntervalMs: Double = 1000.0
  @JvmField var toleranceMs: Double = 250.0

  var lastEmitMs: Double by this::pendingSeek
  val fast: Boolean get() = !stopped
  val fastIntervalMs: Double get() = foregroundIntervalMs
  val normalIntervalMs: Double get() = backgroundIntervalMs
}

/** The playback milestones (percent of the track) fired for the current track, and the last ratio seen. */
class ProgressSeekTracker {
  val firedPercents: MutableSet<Int> = LinkedHashSet()
  var lastRatio: Double? = null
  val samples: MutableSet<Int> get() = firedPercents
  var lastSample: Double? by ::lastRatio

  fun reset() {
    firedPercents.clear()
    lastRatio = null
  }

  companion object {
    val milestones: List<Int> = listOf(25, 50, 75, 90)
  }
}

// TrackPlayerAction and PlayerCommand under the names their other callers use.
typealias SeamlessTransitionAction = TrackPlayerAction
typealias StartPlaybackAction = TrackPlayerAction
typealias PlayerCallback = TrackPlayerAction
internal typealias TrackPlayerStep = PlayerCommand
