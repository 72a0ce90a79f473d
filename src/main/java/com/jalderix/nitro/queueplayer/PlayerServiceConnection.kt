/*
 * Links TrackPlayer to the playback service. On connect it stores the binder, flushes work queued
 * while unbound, pushes the clamp-seek setting, completes the job signal and reports first binds
 * or new service instances. On disconnect it swaps in a fresh job and schedules a rebind.
 */
package com.jalderix.nitro.queueplayer

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.CompletableDeferred

/**
 * [ServiceConnection] implementation for [TrackPlayer].
 */
internal class PlayerServiceConnection(
  private val player: TrackPlayer,
) : ServiceConnection {

  override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    // Connections that arrive once the player has no context are ignored.
    if (player.appContext == null) return

    val binding = service as? PlaybackBinder
    player.serviceBinding = binding
    player.rebindAttempts = 0
    player.rebindHandler.removeCallbacks(player.rebindRunnable)

    // The list is copied and cleared under the lock, then run outside it, so the callbacks never
    // execute while the lock is held.
    val pending = synchronized(player.pendingBrowseRegistrations) {
      player.pendingBrowseRegistrations.toList().also { player.pendingBrowseRegistrations.clear() }
    }
    pending.forEach { it() }

    player.pendingBrowseSnapshot?.let {
      player.pendingBrowseSnapshot = null
      player.setBrowseSnapshot(it)
    }
    if (binding != null) {
      // Apply the clamp-seek-to-buffered opt-in to the live service.
      val clamp = player.playerConfig.clampSeekToBuffered == true
      binding.service.clampSeekToBuffered = clamp
      binding.service.playerWrapper?.seekWithinBufferOnly = clamp
    }

    player.job.complete(Unit)

    val binder = binding ?: return
    // A null sessionId means no earlier bind (FIRST_BIND). A token that differs from the stored
    // one means a new service instance (SERVICE_REBORN). The same token reports nothing.
    val trigger = when {
      player.sessionId == null -> ServiceReadyReason.FIRST_BIND
      player.sessionId != binder.token -> ServiceReadyReason.SERVICE_REBORN
      else -> null
    }
    player.sessionId = binder.token
    if (trigger != null) {
      val handler =
        binder.service.playerStateFlows.serviceReadyListener.value
      handler?.invoke(trigger)
    }
  }

  override fun onServiceDisconnected(name: ComponentName?) {
    player.serviceBinding = null
    // Fresh signal for the next connection
    player.job = CompletableDeferred()
    player.scheduleServiceRebind()
  }
}
