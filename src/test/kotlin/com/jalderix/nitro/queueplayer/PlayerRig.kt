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
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers shared by the player's tests: the host's start of TrackPlayer, promises, WAV files. */
object PlayerRig {
  private val scope = CoroutineScope(Dispatchers.Default)

  /** The service as Android binds it (its local binder answers the player's bind intent), then a configured TrackPlayer. */
  fun startPlayer(
    config: PlayerConfig = emptyConfig(),
    service: PlaybackService = Robolectric.buildService(PlaybackService::class.java).create().get(),
    beforeConfigure: (TrackPlayer) -> Unit = {},
  ): Pair<TrackPlayer, PlaybackService> {
    val app = RuntimeEnvironment.getApplication()
    NitroModules(ReactApplicationContext(app))
    val bindIntent = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_LOCAL_BIND)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
      bindIntent,
      ComponentName(app, PlaybackService::class.java),
      service.onBind(bindIntent),
    )
    val player = TrackPlayer()
    beforeConfigure(player)
    player.configure(config).get()
    return player to service
  }

  fun emptyConfig() = PlayerConfig(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

  /** Waits for the promise while the main looper runs the player's work. */
  fun <T> Promise<T>.get(timeoutMs: Long = 10_000): T {
    val outcome = AtomicReference<Result<T>?>(null)
    scope.launch { outcome.set(runCatching { await() }) }
    idleUntil(timeoutMs) { outcome.get() != null }
    return (outcome.get() ?: error("promise not settled in $timeoutMs ms")).getOrThrow()
  }

  /** Idles the main looper [stepMs] of its clock at a time until [done] or [timeoutMs] of real time. */
  fun idleUntil(timeoutMs: Long, stepMs: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
      Thread.sleep(5)
    }
  }

  /** A mono 16-bit 44.1 kHz WAV of [seconds] of a sine tone at [hz]. */
  fun writeWav(file: File, seconds: Double, hz: Double = 440.0): File {
    val rate = 44_100
    val samples = (rate * seconds).toInt()
    DataOutputStream(java.io.BufferedOutputStream(FileOutputStream(file))).use { out ->
      fun le32(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
      fun le16(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
      out.writeBytes("RIFF"); le32(36 + samples * 2); out.writeBytes("WAVE")
      out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(rate); le32(rate * 2); le16(2); le16(16)
      out.writeBytes("data"); le32(samples * 2)
      for (i in 0 until samples) le16((Math.sin(i * 2 * Math.PI * hz / rate) * 3000).toInt())
    }
    return file
  }

  /** A silent 8 kHz WAV of [seconds], written sparse: long tracks that Robolectric cannot play through at once. */
  fun silentWav(name: String, seconds: Int): java.io.File {
    val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name)
    val data = seconds * 16_000
    val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    header.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
      .putInt(8_000).putInt(16_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
    java.io.RandomAccessFile(file, "rw").use { it.write(header.array()); it.setLength(44L + data) }
    return file
  }

  fun wav(name: String, seconds: Double = 2.0, hz: Double = 440.0) =
    writeWav(File(RuntimeEnvironment.getApplication().cacheDir, name), seconds, hz)

  fun track(id: String, file: File) = track(id, "file://" + file.absolutePath)

  fun track(id: String, url: String) =
    TrackItem(id, url, id, null, null, null, null, null, null, null, null, null)
}
