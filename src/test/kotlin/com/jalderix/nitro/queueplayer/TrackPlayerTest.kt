package com.jalderix.nitro.queueplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TrackPlayer as JS drives it: configure, a queue of two tracks, play, skip to the next one. */
@RunWith(RobolectricTestRunner::class)
class TrackPlayerTest {
  private val scope = CoroutineScope(Dispatchers.Default)

  /** Waits for the promise while the main looper runs the player's work. */
  private fun <T> Promise<T>.get(timeoutMs: Long = 10_000): T {
    val outcome = AtomicReference<Result<T>?>(null)
    scope.launch { outcome.set(runCatching { await() }) }
    idleUntil(timeoutMs) { outcome.get() != null }
    return outcome.get()!!.getOrThrow()
  }

  private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
      Thread.sleep(5)
    }
  }

  /** A mono 16-bit 44.1 kHz WAV of [seconds] of a quiet tone. */
  private fun writeWav(file: File, seconds: Double) {
    val rate = 44_100
    val samples = (rate * seconds).toInt()
    DataOutputStream(FileOutputStream(file)).use { out ->
      fun le32(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
      fun le16(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
      out.writeBytes("RIFF"); le32(36 + samples * 2); out.writeBytes("WAVE")
      out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(rate); le32(rate * 2); le16(2); le16(16)
      out.writeBytes("data"); le32(samples * 2)
      for (i in 0 until samples) le16((Math.sin(i * 2 * Math.PI * 440 / rate) * 3000).toInt())
    }
  }

  private fun track(id: String, file: File) =
    TrackItem(id, "file://" + file.absolutePath, id, null, null, null, null, null, null, null, null, null)

  @Test
  fun configureQueuePlayAndSkip() {
    val app = RuntimeEnvironment.getApplication()
    NitroModules(ReactApplicationContext(app))
    // The service as Android would bind it: its local binder answers the player's bind intent.
    val service = Robolectric.buildService(PlaybackService::class.java).create().get()
    val bindIntent = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_LOCAL_BIND)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
      bindIntent,
      ComponentName(app, PlaybackService::class.java),
      service.onBind(bindIntent),
    )

    val player = TrackPlayer()
    val ready = CopyOnWriteArrayList<ServiceReadyReason>()
    player.onServiceReady { ready.add(it) }
    player.configure(PlayerConfig(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)).get()
    assertEquals(listOf(ServiceReadyReason.FIRST_BIND), ready.toList())

    val states = CopyOnWriteArrayList<PlayerState>()
    val trackChanges = CopyOnWriteArrayList<Double>()
    val queueChanges = CopyOnWriteArrayList<QueueChangeReason>()
    player.onStateChange { state, _ -> states.add(state) }
    player.onTrackChange { _, index, _, _ -> trackChanges.add(index) }
    player.onQueueChange { _, _, reason -> queueChanges.add(reason) }

    val dir = app.cacheDir
    val first = File(dir, "first.wav").also { writeWav(it, 2.0) }
    val second = File(dir, "second.wav").also { writeWav(it, 2.0) }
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
