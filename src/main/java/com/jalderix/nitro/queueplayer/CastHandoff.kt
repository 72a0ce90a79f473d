package com.jalderix.nitro.queueplayer

import android.util.Log
import app.cast.ChromecastSession
import app.player.PlayerAttachListener
import app.player.PlayerHolder
import app.player.QueuePlayerHolder
import com.jalderix.nitro.queueplayer.cast.RemotePlaybackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/** The player that follows the cast sessions: one at a time, the last one configured. */
@Volatile
private var castFollower: Job? = null

/** The same player's listener for the AirPlay sink in PlayerHolder.listeners. */
@Volatile
private var sinkFollower: ((Boolean) -> Unit)? = null

/**
 * The local player's side of casting. When a Chromecast session becomes the remote backend
 * (TaggedFunction2 13 puts it in QueuePlayerHolder), the local queue, index, position and playing
 * flag go to the receiver (CastHandoffSnapshot, ChromecastSession.prepareQueue). While the receiver
 * plays, its index and position are the handover events QueuePlayerCoroutine 24 keeps; when the
 * session ends (the backend goes back to null) that body puts the local player at the receiver's
 * last index and position (RestorePositionTask).
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TrackPlayer.followCastSessions() {
  val player = this
  val tracker = HandoverTracker(0L, -1, player, scope, null)
  @Suppress("UNCHECKED_CAST")
  val handover = QueuePlayerCoroutine(tracker, null, 24) as suspend (Any?) -> Any?
  val job = scope.launch {
    QueuePlayerHolder.backendState
      .flatMapLatest { backend ->
        if (backend !is ChromecastSession) {
          flowOf<HandoverEvent?>(null)
        } else {
          flow<HandoverEvent?> {
            player.handOffTo(backend)
            // A position reported while the receiver is idle (stopped, not loaded) is no place
            // to come back to.
            emitAll(
              backend.positionMsFlow.transform<Long, HandoverEvent?> { positionMs ->
                val state = backend.playbackStateFlow.value
                val index = backend.currentIndexFlow.value
                if (index >= 0 && (state == RemotePlaybackState.PLAYING || state == RemotePlaybackState.PAUSED ||
                    state == RemotePlaybackState.BUFFERING)
                ) {
                  emit(HandoverEvent(index, positionMs))
                }
              },
            )
          }
        }
      }
      .collectLatest { event -> handover(event) }
  }
  synchronized(TrackPlayer::class.java) {
    castFollower?.cancel()
    castFollower = job
  }
}

/** Loads the local queue onto the receiver where the local player is (pausing it). */
private suspend fun TrackPlayer.handOffTo(session: ChromecastSession) {
  val snapshot = buildCastHandoffSnapshot() ?: return
  try {
    session.prepareQueue(ArrayList(snapshot.tracks), snapshot.index, snapshot.positionMs, snapshot.playing)
  } catch (e: Throwable) {
    Log.w("TrackPlayer", "Cast handoff failed: $e")
  }
}

/**
 * AirPlay: while a session feeds its audio sink (CastManager puts it in PlayerHolder.sinkProvider
 * and calls PlayerHolder.listeners with true, on the main thread), the local queue plays through an
 * ExoQueuePlayer that renders into that sink (AudioSinkRenderersFactory), the session following the
 * player (PlayerAttachListener); with false the engine for the playback mode takes over again. The service
 * carries the queue and position across each swap.
 */
internal fun TrackPlayer.followAirPlaySink() {
  val player = this
  val listener: (Boolean) -> Unit = { active -> player.routeAudioToSink(active) }
  synchronized(TrackPlayer::class.java) {
    sinkFollower?.let { PlayerHolder.listeners.remove(it) }
    sinkFollower = listener
    PlayerHolder.listeners.add(listener)
  }
}

private fun TrackPlayer.routeAudioToSink(active: Boolean) {
  val binding = serviceBinding ?: return
  val context = appContext ?: return
  val provider = PlayerHolder.sinkProvider
  if (!active || provider == null) {
    if (binding.getEngine() !is ExoQueuePlayer) return
    installEngine(newEngine(binding.service, currentPlaybackMode.kind == PlaybackModeKind.CROSSFADE))
    return
  }
  val factory = MediaItemFactory.createMediaSourceFactory(context, playerConfig, lookaheadHolder)
  val engine = ExoQueuePlayer(binding.service, provider.audioSink, factory, playerConfig.audioContentType ?: AudioContentType.MUSIC)
  installEngine(engine)
  // The session reads the player from its scope, so that scope runs on the player's (main) thread.
  if (provider is PlayerAttachListener) provider.attach(engine.exoPlayer, CoroutineScope(scope.coroutineContext + Dispatchers.Main))
}
