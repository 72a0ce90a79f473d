package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TrackPlayer as JS drives it: configure, a queue of two tracks, play, skip to the next one. */
@RunWith(RobolectricTestRunner::class)
class TrackPlayerTest {
  @Test
  fun configureQueuePlayAndSkip() {
    val ready = CopyOnWriteArrayList<ServiceReadyReason>()
    val (player, _) = PlayerRig.startPlayer { it.onServiceReady { reason -> ready.add(reason) } }
    val states = CopyOnWriteArrayList<PlayerState>()
    val trackChanges = CopyOnWriteArrayList<Double>()
    val queueChanges = CopyOnWriteArrayList<QueueChangeReason>()
    player.onStateChange { state, _ -> states.add(state) }
    player.onTrackChange { _, index, _, _ -> trackChanges.add(index) }
    player.onQueueChange { _, _, reason -> queueChanges.add(reason) }

    val first = wav("first.wav")
    val second = wav("second.wav")
    player.setQueue(arrayOf(track("a", first), track("b", second)), null).get()
    assertEquals(listOf(QueueChangeReason.SET_QUEUE), queueChanges.toList())
    assertEquals(2, player.queue.get().size)

    player.play().get()
    idleUntil(10_000) { PlayerState.PLAYING in states }
    println("TrackPlayer: states $states")
    assertTrue(PlayerState.PLAYING in states)

    player.skipToNext().get()
    idleUntil(10_000) { 1.0 in trackChanges }
    println("TrackPlayer: track changes $trackChanges")
    assertTrue(1.0 in trackChanges)
    assertEquals(1.0, player.currentTrackIndex, 0.0)

    player.destroy().get()
  }
}
