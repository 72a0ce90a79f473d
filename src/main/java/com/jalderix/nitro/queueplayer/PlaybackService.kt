package com.jalderix.nitro.queueplayer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

import com.facebook.react.ReactApplication
import com.jalderix.nitro.core.Promise
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.SettableFuture

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import app.cast.CastVolumePlayer
import app.bridge.ControllerHolder
import media.ItemCache
import queue.QueueStore
import receiver.NoisyReceiver
import remote.RemoteCommandHandler
import search.SearchTask

class PlaybackService : BasePlaybackService() {
  internal lateinit var engine: PlaybackEngine
  /** Player handed to the MediaSession; wraps the active engine's player. */
  internal var playerWrapper: SeekAwarePlayer? = null
  internal var skipMode: RemoteSkipMode = RemoteSkipMode.TRACK
  internal var skipBackMs: Long = 15_000
  internal var skipForwardMs: Long = 15_000
  internal var clampSeekToBuffered = false
  internal val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  internal val analyticsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  @JvmField internal var queueStore: QueueStore? = null
  internal var remoteCommandHandler: RemoteCommandHandler? = null
  private var enginePlayer: Player? = null
  private var sessionPlayer: Player? = null
  internal var mediaSession: MediaLibraryService.MediaLibrarySession? = null
  @Volatile
  internal var lastActivityTime: Long = 0

  @Volatile
  internal var currentMediaId: String? = null

  @JvmField internal var pendingIndex = 0
  private var receiverRegistered = false
  private val mainHandler = Handler(Looper.getMainLooper())
  internal val browseCache = BrowseCache(1)
  internal val searchCache = androidx.core.view.A_2(8)
  private val itemCache = ItemCache(12)
  private val jobs = ServiceJobs()
  private val sessionListener = SessionEventListener(this)
  private val playerListener = ServicePlayerListener(this)

  fun getPlayer(): ExoPlayer = engine.exoPlayer

  /** True if the React host has a current activity. */
  fun isReactActivityActive(): Boolean {
    val rnApp = application as? ReactApplication ?: return false
    return rnApp.reactHost?.currentReactContext?.currentActivity != null
  }

  /** True if the session's player has media items loaded. */
  fun hasMediaItems() = (mediaSession?.player?.mediaItemCount ?: 0) > 0

  /** Stops the service when it is idle. */
  private val idleStopRunnable = Runnable {
    if (!isReactActivityActive() && listeners.isEmpty() && !hasMediaItems()) {
      Log.i(TAG, "Stopping idle PlaybackService.")
      stopSelf()
    }
  }
  private val noisyReceiver = NoisyReceiver(4, this)

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibraryService.MediaLibrarySession? =
    mediaSession

  suspend fun resolveMediaItems(mediaItems: List<MediaItem>, startPlayback: Boolean): List<MediaItem> {
    // An empty request returns at once without a hop to the main thread; with no TrackPlayer
    // instance the result is also empty.
    if (mediaItems.isEmpty()) return emptyList()
    val player = TrackPlayer.instance ?: return emptyList()
    return withContext(Dispatchers.Main) { player.resolveMediaItems(mediaItems, startPlayback) }
  }

  override fun onTrackedIdRemoved(id: Int) {
    listeners.remove(id)
    // The last instance might be going away (or no one is listening to us).
    // Check if we should stop service if idle.
    if (listeners.isEmpty() && !hasMediaItems()) {
      // Removing first keeps at most one pending idle check, so repeated removals restart the 5000
      // ms window instead of stacking checks.
      delayHandler.removeCallbacks(idleStopRunnable)
      delayHandler.postDelayed(idleStopRunnable, 5000)
      Log.i(TAG, "Scheduling idle stopSelf check in 5000ms")
    }
  }

  private val delayHandler = Handler(Looper.getMainLooper())

  fun getMediaButtonPreferences(): List<CommandButton> =
    when (skipMode) {
      RemoteSkipMode.INTERVAL -> listOf(
        CommandButton.Builder(57410)
          .setPlayerCommand(Player.COMMAND_SEEK_BACK)
          .setSlots(CommandButton.SLOT_BACK)
          .setDisplayName(getString(R.string.notification_seek_back))
          .build(),
        CommandButton.Builder(63220)
          .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
          .setSlots(CommandButton.SLOT_FORWARD)
          .setDisplayName(getString(R.string.notification_seek_forward))
          .build()
      )
      RemoteSkipMode.TRACK -> listOf(
        CommandButton.Builder(57413)
          .setPlayerCommand(Player.COMMAND_SEEK_TO_PREVIOUS)
          .setSlots(CommandButton.SLOT_BACK)
          .setDisplayName(getString(R.string.notification_skip_previous))
          .build(),
        CommandButton.Builder(57412)
          .setPlayerCommand(Player.COMMAND_SEEK_TO_NEXT)
          .setSlots(CommandButton.SLOT_FORWARD)
          .setDisplayName(getString(R.string.notification_skip_next))
          .build()
      )
    }

  override fun onBind(intent: android.content.Intent?): android.os.IBinder? {
    // Only the local bind action gets the in-process binder; every other intent goes to the media
    // library binding used by session controllers.
    return if (intent?.action == ACTION_LOCAL_BIND) {
      localBinder
    } else {
      super.onBind(intent)
    }
  }

  internal val localBinder: PlaybackBinder by lazy { PlaybackBinder(this) }

  override fun onCreate() {
    super.onCreate()
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Low importance keeps the playback notification silent; the channel must exist before any
    // notification is posted to it.
    val channel = NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW).apply {
      description = getString(R.string.notification_channel_description)
      setShowBadge(false)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    notificationManager.createNotificationChannel(channel)
    engine = StandardEngine(this, null, null)
    getPlayer().addListener(playerListener)
    sessionPlayer = getPlayer()
    enginePlayer = getPlayer()
    val callback = QueueLibraryCallback(sessionListener)
    // The suppliers give the wrapper this service, whose session (1) and queue store (2) it reads at
    // each request; later increment changes are set on the wrapper.
    playerWrapper = SeekAwarePlayer(getPlayer(), ServiceValueSupplier(this, 1), ServiceValueSupplier(this, 2)).apply {
      seekBackIncrementMs = skipBackMs
      seekForwardIncrementMs = skipForwardMs
      seekWithinBuffer = clampSeekToBuffered
    }

    val sessionBuilder = MediaLibraryService.MediaLibrarySession.Builder(this, playerWrapper!!, callback)
      .setId(UUID.randomUUID().toString())
      .setBitmapLoader(
        ControllerHolder(
          CacheBitmapLoader(
            DataSourceBitmapLoader.Builder(this)
              .setMaximumOutputDimension(MediaSession.getBitmapDimensionLimit(this))
              .setMakeShared(true)
              .build()
          ),
          ServiceValueSupplier(this, 3),
          9
        )
      )
      .setMediaButtonPreferences(getMediaButtonPreferences())

    packageManager.getLaunchIntentForPackage(packageName)?.apply {
      flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }?.let { intent ->
      val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
      sessionBuilder.setSessionActivity(pendingIntent)
    }

    val session = sessionBuilder.build()
    mediaSession = session
    addSession(session)
    remoteCommandHandler = RemoteCommandHandler({ mediaSession?.player })
    instance = this
    serviceScope.launch {
      RemoteSkipConfig.observe(this@PlaybackService)
    }

    setMediaNotificationProvider(
      MediaNotificationProvider(
        this,
        androidx.media3.exoplayer.source.chunk.a_2(13),
        CHANNEL_ID,
        R.string.notification_channel_name
      )
    )
    // Not exported, so only system broadcasts reach the receiver; it handles the noisy-audio
    // event, such as headphones being unplugged.
    ContextCompat.registerReceiver(this, noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_NOT_EXPORTED)
    receiverRegistered = true

    // Share the engine with the equalizer and visualizer.
    activeEngine = engine
    Equalizer.activeInstance?.attachEngine(engine)
    Visualizer.activeInstance?.attachEngine(engine)
  }

  /**
   * Background work is cancelled before the players it touches are released; the session is
   * released before the engine it wraps.
   */
  override fun onDestroy() {
    analyticsScope.cancel()
    jobs.queueJob.cancel()
    jobs.stateJob.cancel()
    jobs.positionJob.cancel()
    jobs.metadataJob.cancel()
    jobs.artworkJob.cancel()
    jobs.remoteJob.cancel()
    jobs.castJob.cancel()
    itemCache.cachedItems.set(emptyMap())
    delayHandler.removeCallbacks(idleStopRunnable)
    // The flag guards against unregistering twice, since Android throws IllegalArgumentException
    // for a receiver that is not registered.
    if (receiverRegistered) {
      unregisterReceiver(noisyReceiver)
      receiverRegistered = false
    }
    // Detach the engine.
    activeEngine = null
    instance = null
    Equalizer.activeInstance?.detachEngine()
    Visualizer.activeInstance?.detachEngine()
    // The listener comes off before the players are released so no callbacks reach a
    // half-destroyed service.
    sessionPlayer?.removeListener(playerListener)
    sessionPlayer = null
    serviceScope.cancel()
    wrappedPlayer?.release()
    wrappedPlayer = null
    queueStore = null
    remoteCommandHandler = null
    mediaSession?.release()
    mediaSession = null
    playerWrapper = null

    engine.release()
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent?.action == android.content.Intent.ACTION_MEDIA_BUTTON) {
      // Buttons arriving by broadcast are tagged with their channel so the handler can drop the
      // same press seen by another path; super still runs afterwards.
      remoteCommandHandler?.handleMediaButton(intent, RemoteCommandDeduper.Channel.BROADCAST)
    }
    return super.onStartCommand(intent, flags, startId)
  }

  /**
   * Stops both the engine and the session player, then removes the notification so nothing keeps
   * the service in the foreground when the task is swiped away.
   */
  override fun onTaskRemoved(rootIntent: android.content.Intent?) {
    engine.stop()
    mediaSession?.player?.stop()
    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    stopSelf()
  }

  /**
   * Swap the active PlaybackEngine, carrying playback state over and releasing the old one.
   */
  fun swapEngine(newEngine: PlaybackEngine) {
    val oldEngine = engine

    // Crossfade engines are exposed through a wrapper player that follows the engine's swaps.
    var newExo: Player = newEngine.exoPlayer
    // A crossfade engine switches between its internal players, so the session gets one wrapper
    // that follows each switch, reset and cancel.
    if (newEngine is CrossfadeEngine) {
      val wrapper = CrossfadePlayerWrapper(newEngine)
      newExo = wrapper
      newEngine.onSwap = { p -> wrapper.setPrimary(p) }
      newEngine.onReset = { wrapper.reset() }
      newEngine.onCancel = { wrapper.cancel() }
    }
    // Detach first so the outgoing player's events no longer reach the service while state is
    // carried over.
    if (wrappedPlayer == null) sessionPlayer?.removeListener(playerListener)
    pendingIndex = 0
    // The engine player is always updated; the session only moves to it while no cast player is active.
    enginePlayer = newExo
    if (wrappedPlayer == null) {
      newExo.addListener(playerListener)
      sessionPlayer = newExo
      // Update the wrapper so the MediaSession exposes the new audio engine
      playerWrapper?.let {
        // invalidateState makes the session refresh what controllers see after the underlying
        // player changes.
        it.setPlayer(newExo)
        it.invalidateState()
      }
    }
    // Carry playback state over to the new engine.
    newEngine.restoreState(oldEngine.saveState())
    engine = newEngine
    activeEngine = newEngine
    Equalizer.activeInstance?.attachEngine(newEngine)
    Visualizer.activeInstance?.attachEngine(newEngine)
    // Release the old engine only after the new one is fully wired.
    oldEngine.release()
  }

  @UnstableApi
  private var wrappedPlayer: CastVolumePlayer? = null

  // Members the session callback, the binder and the track player reach, some under two names.
  internal val playerStateFlows = StateFlows()
  internal val hostCallbacks get() = playerStateFlows
  internal val callbacks get() = playerStateFlows
  internal val jsCallbacks get() = playerStateFlows
  internal val stateHolder = BrowseStateHolder()
  internal val searchResults get() = searchCache
  internal val playerHandle get() = queueStore
  internal val queuePlayer get() = queueStore
  internal val seekClamp get() = playerWrapper

  /** When a controller last woke the app headlessly (ms since the epoch), 0 before the first time. */
  @Volatile
  internal var lastHeadlessWakeAt: Long = 0

  fun isReactContextAlive() = isReactActivityActive()

  fun setPlayer(newEngine: PlaybackEngine) = swapEngine(newEngine)

  /** Runs [block] with the current engine on the main thread, where its players live (Equalizer's preset changes). */
  fun applyThroughEngine(block: (PlaybackEngine) -> Unit) = mainHandler.post { block(engine) }

  suspend fun applyToTrackPlayer(mediaItems: List<MediaItem>, startPlayback: Boolean) = resolveMediaItems(mediaItems, startPlayback)

  /**
   * Asks the app's onPlayFromIdRequest handler for the tracks of [mediaId] (at most 20 s; a failure
   * or timeout gives none) and loads them into the track player, playing.
   */
  suspend fun resolveMediaItems(mediaId: String): List<MediaItem> {
    val tracks = try {
      withTimeoutOrNull(20_000L) { MediaLoader(this@PlaybackService, mediaId, 1).load() as Array<TrackItem>? }
    } catch (e: CancellationException) {
      throw e
    } catch (t: Throwable) {
      Log.w(TAG, "onPlayFromIdRequest('$mediaId') threw \u2014 surfacing empty result", t)
      null
    } ?: return emptyList()
    return resolveMediaItems(MediaItemFactory.toMediaItems(this, tracks.toList()), true)
  }

  /** The tracks the app's onPlayFromIdRequest handler gives for [mediaId], as media items (null: none). */
  suspend fun loadItems(mediaId: String): List<MediaItem>? =
    (MediaLoader(this, mediaId, 1).load() as Array<TrackItem>?)?.let { MediaItemFactory.toMediaItems(this, it.toList()) }

  suspend fun playFromMediaId(mediaId: String) {
    resolveMediaItems(mediaId)
  }

  /** The children of a browse node the snapshot doesn't hold, from the app's onBrowseRequest handler (at most 20 s). */
  @Suppress("UNCHECKED_CAST")
  suspend fun fetchChildren(parentId: String): List<BrowseItem> =
    try {
      withTimeoutOrNull(20_000L) { MediaLoader(this@PlaybackService, parentId, 0).load() as List<BrowseItem> } ?: emptyList()
    } catch (e: CancellationException) {
      throw e
    } catch (t: Throwable) {
      Log.w(TAG, "onBrowseRequest('$parentId') threw \u2014 surfacing empty children", t)
      emptyList()
    }

  /**
   * Runs a controller's search through the app's onSearchRequest [handler] (at most 10 s; a failure
   * or timeout gives no results), keeps the results under [query] in the search cache and tells
   * every connected controller how many there are.
   */
  @Suppress("UNCHECKED_CAST")
  internal suspend fun searchForControllers(query: String, handler: (String) -> Promise<Promise<Array<BrowseItem>>>) {
    val results = try {
      withTimeoutOrNull(10_000L) { handler(query).await().await().toList() }
    } catch (e: CancellationException) {
      throw e
    } catch (t: Throwable) {
      Log.w(TAG, "onSearchRequest('$query') threw \u2014 surfacing empty results", t)
      null
    } ?: emptyList()
    (searchCache.m as ConcurrentHashMap<String, List<BrowseItem>>)[query] = results
    withContext(Dispatchers.Main) {
      val session = mediaSession ?: return@withContext
      for (controller in session.connectedControllers) {
        session.notifySearchResultChanged(controller, query, results.size, null)
      }
    }
  }

  /** The first Android Auto / Wear / Assistant controller connected: tells the app (onCarConnect). */
  suspend fun onFirstAutoControllerConnected() {
    withContext(Dispatchers.Main) { playerStateFlows.carConnected.value?.invoke() }
  }

  /**
   * Completes [future] with the items the app's onPlayFromSearchRequest handler finds for
   * [request] (at most 20 s); unless [browsing], they are loaded into the track player too.
   */
  internal suspend fun completeSearch(
    request: MediaSearchRequest,
    browsing: Boolean,
    future: SettableFuture<LibraryResult<ImmutableList<MediaItem>>>,
  ) {
    @Suppress("UNCHECKED_CAST")
    val items = try {
      withTimeoutOrNull(20_000L, SearchTask(this, request, 22)) as List<MediaItem>?
    } catch (e: CancellationException) {
      throw e
    } catch (t: Throwable) {
      Log.w(TAG, "onPlayFromSearchRequest threw \u2014 surfacing empty result", t)
      null
    } ?: emptyList()
    val result = if (browsing) items else applyToTrackPlayer(items, true)
    future.set(LibraryResult.ofItemList(ImmutableList.copyOf(result), null))
  }

  companion object {
    private const val TAG = "QueuePlayer.Service"
    const val ACTION_LOCAL_BIND = "com.jalderix.nitro.queueplayer.LOCAL_BIND"
    const val CHANNEL_ID = "com.jalderix.nitro.queueplayer.playback"

    @JvmField
    @Volatile
    var activeEngine: PlaybackEngine? = null

    /** The running service, or null. */
    @JvmField
    @Volatile
    var instance: PlaybackService? = null

    @JvmStatic
    suspend fun applyToTrackPlayer(service: PlaybackService, mediaItems: List<MediaItem>, startPlayback: Boolean) =
      service.applyToTrackPlayer(mediaItems, startPlayback)

    @JvmField
    val WAKE_ACTIONS: Set<String> = setOf(
      "com.jalderix.nitro.queueplayer.HEADLESS_WAKE",
      Intent.ACTION_MEDIA_BUTTON
    )

    @JvmStatic
    fun buildPlayerCommands(capability: SkipCapability): Player.Commands {
      val builder = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS.buildUpon()
      if (!capability.canSkipNext) {
        builder.remove(Player.COMMAND_SEEK_TO_NEXT)
        builder.remove(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
      }
      if (!capability.canSkipPrevious) {
        builder.remove(Player.COMMAND_SEEK_TO_PREVIOUS)
        builder.remove(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
      }
      return builder.build()
    }
  }
}
