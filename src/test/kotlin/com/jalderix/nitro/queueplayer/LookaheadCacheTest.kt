package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lookahead cache as JS drives it through TrackPlayer, against an HTTP server on 127.0.0.1
 * serving WAV files the test writes.
 */
@RunWith(RobolectricTestRunner::class)
class LookaheadCacheTest {
  /** Serves byte arrays by path with a given Content-Type (null: none), counting requests per path. */
  class AudioServer {
    val requests = ConcurrentHashMap<String, AtomicInteger>()
    val gates = ConcurrentHashMap<String, CountDownLatch>()
    private val routes = ConcurrentHashMap<String, Pair<ByteArray, String?>>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
      createContext("/") { handle(it) }
      executor = Executors.newCachedThreadPool()
      start()
    }

    fun serve(path: String, body: ByteArray, type: String? = "audio/wav"): String {
      routes[path] = body to type
      return "http://127.0.0.1:${http.address.port}$path"
    }

    fun hits(path: String) = requests[path]?.get() ?: 0

    private fun handle(ex: HttpExchange) {
      val path = ex.requestURI.path
      requests.getOrPut(path) { AtomicInteger() }.incrementAndGet()
      gates[path]?.await(20, TimeUnit.SECONDS)
      val (body, type) = routes[path] ?: run { ex.sendResponseHeaders(404, -1); ex.close(); return }
      type?.let { ex.responseHeaders.add("Content-Type", it) }
      val start = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
      if (start > 0) ex.responseHeaders.add("Content-Range", "bytes $start-${body.size - 1}/${body.size}")
      ex.sendResponseHeaders(if (start > 0) 206 else 200, (body.size - start).toLong())
      runCatching { ex.responseBody.use { it.write(body, start, body.size - start) } }
      ex.close()
    }

    fun stop() = http.stop(0)
  }

  private val server = AudioServer()

  @After
  fun stopServer() = server.stop()

  private fun served(name: String, seconds: Double = 2.0, type: String? = "audio/wav") =
    track(name, server.serve("/$name.wav", wav("$name.wav", seconds).readBytes(), type))

  private fun config(maxMb: Double? = null, policy: EvictionPolicy? = null) = PlayerRig.emptyConfig().let {
    PlayerConfig(null, null, null, null, null, null, null, null, null, null, null, null, maxMb, policy, null, null)
  }

  @Test
  fun tracksAheadAreCachedReportedAndPlayedWithoutTheServer() {
    val (player, _) = PlayerRig.startPlayer()
    val statuses = CopyOnWriteArrayList<CacheStatus>()
    player.onCacheStatusChange { statuses.add(it) }
    val tracks = arrayOf(track("a", wav("a.wav", 30.0)), served("b"), served("c"))
    server.gates["/c.wav"] = CountDownLatch(1)
    player.setLookaheadCache(LookaheadCacheConfig(true, 2.0, null)).get()
    player.setQueue(tracks, null).get()
    player.play().get()

    // While c's response is held back, the status names c as the track being written.
    idleUntil(10_000) { statuses.any { it.currentlyCaching.contentEquals(arrayOf(tracks[2].url)) } }
    println("cache: statuses while c is written ${statuses.map { "${it.tracksFullyCached} ${it.currentlyCaching.toList()}" }}")
    assertTrue(statuses.any { it.currentlyCaching.contentEquals(arrayOf(tracks[2].url)) })
    server.gates.remove("/c.wav")!!.countDown()

    idleUntil(10_000) { player.lookaheadCacheStatus.get().let { it.tracksFullyCached == 2.0 && it.currentlyCaching.isEmpty() } }
    val status = player.lookaheadCacheStatus.get()
    println("cache: status after prefetch enabled=${status.enabled} ${status.currentSizeMb} MB of ${status.maxSizeMb}, ${status.tracksFullyCached} cached, caching ${status.currentlyCaching.toList()}")
    assertEquals(2.0, status.tracksFullyCached, 0.0)
    assertTrue(status.currentSizeMb > 0.3)
    assertEquals(0, status.currentlyCaching.size)
    idleUntil(5_000) { statuses.last().let { it.tracksFullyCached == 2.0 && it.currentlyCaching.isEmpty() } }
    assertEquals(2.0, statuses.last().tracksFullyCached, 0.0)
    assertEquals(0, statuses.last().currentlyCaching.size)

    val hitsBefore = server.hits("/b.wav")
    var position = 0.0
    player.skipToNext().get()
    player.onProgress { if (player.currentTrackIndex == 1.0) position = it.position }
    idleUntil(10_000) { position > 0.3 }
    println("cache: b played to $position s, server requests for b ${server.hits("/b.wav")} (before $hitsBefore), source ${player.currentTrackSource}")
    assertTrue(position > 0.3)
    assertEquals(hitsBefore, server.hits("/b.wav"))
    assertEquals(TrackSource.CACHED, player.currentTrackSource)
    player.destroy().get()
  }
}
