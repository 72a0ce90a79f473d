/*
 * Tests the player's lookahead cache end to end, with JS-style calls on a TrackPlayer from
 * PlayerRig. Each test serves generated WAV files from a local AudioServer, turns prefetch on with
 * setLookaheadCache, and sets a queue whose first track is a long local file. It then polls with
 * idleUntil until the cache settles. Assertions compare three views that must agree: the server's
 * request counts per path, the holder's isFullyCached and byte counters, and the CacheStatus from
 * lookaheadCacheStatus and onCacheStatusChange. JUnit makes a new instance for each test, so each
 * test gets its own server, port and counters, and the @After method stops that server.
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The lookahead cache as JS drives it through TrackPlayer, against an HTTP server on 127.0.0.1
 * serving WAV files the test writes.
 */
@RunWith(RobolectricTestRunner::class)
class LookaheadCacheTest {
  /** Serves byte arrays by path with a given Content-Type (null: none), counting requests per path. */
  class AudioServer {
    /**
     * The count goes up before the gate is awaited and before the route is looked up, so a request
     * counts even while it is held or answered with 404.
     */
    val requests = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * A latch stored for a path holds every request for that path in handle until it is counted
     * down or 20 s pass. Tests remove the latch and count it down to release the held response.
     */
    val gates = ConcurrentHashMap<String, CountDownLatch>()
    private val routes = ConcurrentHashMap<String, Pair<ByteArray, String?>>()
    /**
     * Port 0 lets the OS pick a free port, and serve reads the bound port back. The cached thread
     * pool lets a request held on its gate wait without blocking requests for other paths.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
      createContext("/") { handle(it) }
      executor = Executors.newCachedThreadPool()
      start()
    }

    /**
     * Registers or replaces the body for path and returns the absolute URL the player loads. A
     * null type means no Content-Type header is sent.
     */
    fun serve(path: String, body: ByteArray, type: String? = "audio/wav"): String {
      routes[path] = body to type
      return "http://127.0.0.1:${http.address.port}$path"
    }

    /**
     * Zero for a path that was never requested.
     */
    fun hits(path: String) = requests[path]?.get() ?: 0

    private fun handle(ex: HttpExchange) {
      val path = ex.requestURI.path
      requests.getOrPut(path) { AtomicInteger() }.incrementAndGet()
      gates[path]?.await(20, TimeUnit.SECONDS)
      // An unknown path gets 404 with no body, since -1 means no response body.
      val (body, type) = routes[path] ?: run { ex.sendResponseHeaders(404, -1); ex.close(); return }
      type?.let { ex.responseHeaders.add("Content-Type", it) }
      // Only the start offset of a Range header such as "bytes=1000-" is read; any end is ignored,
      // so every range runs to the end of the body. Example: a 176,444-byte body asked for
      // "bytes=1000-" gets 206, Content-Range "bytes 1000-176443/176444" and 175,444 bytes. A
      // missing or unparsable header gives 0 and a full 200.
      val start = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
      if (start > 0) ex.responseHeaders.add("Content-Range", "bytes $start-${body.size - 1}/${body.size}")
      ex.sendResponseHeaders(if (start > 0) 206 else 200, (body.size - start).toLong())
      // runCatching drops write errors, such as a client closing the connection partway through
      // the body.
      runCatching { ex.responseBody.use { it.write(body, start, body.size - start) } }
      ex.close()
    }

    fun stop() = http.stop(0)
  }

  private val server = AudioServer()

  @After
  fun stopServer() = server.stop()

  /**
   * Writes the WAV, reads it into memory, serves it at /name.wav and returns a track pointing at
   * that URL.
   */
  private fun served(name: String, seconds: Double = 2.0, type: String? = "audio/wav") =
    track(name, server.serve("/$name.wav", wav("$name.wav", seconds).readBytes(), type))

  /**
   * Only the cache size limit in MB and the eviction policy are set; every other argument is
   * passed as null.
   */
  private fun config(maxMb: Double? = null, policy: EvictionPolicy? = null) =
    PlayerConfig(null, null, null, null, null, null, null, null, null, null, null, null, maxMb, policy, null, null)

  /** Longer than the player's 50 s buffer, so the player itself never loads the next track while this one is current. */
  private fun longWav() = wav("a.wav", 60.0)

  /** Whether the player gets 300 ms into the track at [index] (or past it) within 20 s. */
  private fun playsInto(player: TrackPlayer, index: Int): Boolean {
    // Requires the player's current ExoPlayer to be non-null. The check passes once the player is
    // on a later item, or on index and more than 300 ms in.
    fun past() = player.currentExoPlayer()!!.let {
      it.currentMediaItemIndex > index || (it.currentMediaItemIndex == index && it.currentPosition > 300)
    }
    idleUntil(20_000) { past() }
    // The condition is evaluated again after idleUntil returns, so the result reflects the state
    // at that moment even if the wait ran out.
    return past()
  }

  /** The ids of [tracks] the cache holds whole. */
  private fun cached(player: TrackPlayer, tracks: Array<TrackItem>) =
    tracks.filter { player.lookaheadHolder!!.isFullyCached(it.url) }.map { it.id }

  /**
   * True when the current status lists no track being written.
   */
  private fun idle(player: TrackPlayer) = player.lookaheadCacheStatus.get().currentlyCaching.isEmpty()

  @Test
  fun tracksAheadAreCachedReportedAndPlayedWithoutTheServer() {
    val (player, _) = PlayerRig.startPlayer()
    val statuses = CopyOnWriteArrayList<CacheStatus>()
    player.onCacheStatusChange { statuses.add(it) }
    // Track a is local and 60 s long, so b and c (2-second WAVs, 176,444 bytes each) are fetched
    // only by the lookahead cache while a is current.
    val tracks = arrayOf(track("a", longWav()), served("b"), served("c"))
    // The gate goes in before the queue is set, so the cache's first request for c is already
    // held.
    server.gates["/c.wav"] = CountDownLatch(1)
    // With a window of 2.0, both tracks after a are written.
    player.setLookaheadCache(LookaheadCacheConfig(true, 2.0, null)).get()
    player.setQueue(tracks, null).get()
    player.play().get()

    // While c's response is held back, the status names c as the track being written.
    idleUntil(10_000) { statuses.any { it.currentlyCaching.contentEquals(arrayOf(tracks[2].url)) } }
    println("cache: statuses while c is written ${statuses.map { "${it.tracksFullyCached} ${it.currentlyCaching.toList()}" }}")
    assertTrue(statuses.any { it.currentlyCaching.contentEquals(arrayOf(tracks[2].url)) })
    // Counting the latch down releases c's held response; removing it first keeps later requests
    // for c from waiting.
    server.gates.remove("/c.wav")!!.countDown()

    // Both written: the status and the last change report two tracks and no write running.
    idleUntil(10_000) { idle(player) && statuses.last().currentlyCaching.isEmpty() }
    val status = player.lookaheadCacheStatus.get()
    println("cache: status after prefetch enabled=${status.enabled} ${status.currentSizeMb} MB of ${status.maxSizeMb}, ${status.tracksFullyCached} cached; last change ${statuses.last().tracksFullyCached}")
    assertEquals(2.0, status.tracksFullyCached, 0.0)
    // b and c together are 352,888 bytes, above 0.3 MB whether a megabyte is counted as 1,000,000
    // or 1,048,576 bytes.
    assertTrue(status.currentSizeMb > 0.3)
    assertEquals(2.0, statuses.last().tracksFullyCached, 0.0)
    assertEquals(0, statuses.last().currentlyCaching.size)

    // If the count stays at this value through playback, b was read from the cache and not from
    // the network.
    val hitsBefore = server.hits("/b.wav")
    player.skipToNext().get()
    val played = playsInto(player, 1)
    println("cache: b played $played, server requests for b ${server.hits("/b.wav")} (before $hitsBefore), cache bytes read ${player.lookaheadHolder!!.cachedBytesRead}")
    assertTrue(played)
    assertEquals(hitsBefore, server.hits("/b.wav"))
    assertTrue(player.lookaheadHolder!!.cachedBytesRead.get() >= 176_444) // b's whole WAV
    player.destroy().get()
  }

  @Test
  fun fifoEvictionDropsTheFirstWrittenTrackOutsideTheCurrentAndUpcomingOnes() {
    // 1 MB holds three 3-second WAVs (264,644 bytes each) but not four; configured again with 2 MB
    // and the same policy, the shared cache still holds to 1 MB.
    val (player, _) = PlayerRig.startPlayer(config(maxMb = 1.0, policy = EvictionPolicy.FIFO))
    player.configure(config(maxMb = 2.0, policy = EvictionPolicy.FIFO)).get()
    // Five 3-second tracks of 264,644 bytes each. Four would be 1,058,576 bytes, over 1 MB under
    // either count of a megabyte.
    val (t1, t2, t3, t4, t5) = (1..5).map { served("t$it", 3.0) }
    val tracks = arrayOf(t1, t2, t3, t4, t5)
    player.setLookaheadCache(LookaheadCacheConfig(true, 3.0, null)).get()
    // With a current and a window of 3.0, t1 to t3 are written, filling 793,932 bytes.
    player.setQueue(arrayOf(track("a", longWav()), t1, t2, t3, t4, t5), null).get()
    idleUntil(10_000) { cached(player, tracks) == listOf("t1", "t2", "t3") && idle(player) }
    assertEquals(listOf("t1", "t2", "t3"), cached(player, tracks))

    // Reordered with t3 current: writing t4 evicts none of the current and upcoming tracks.
    player.setQueue(arrayOf(t3, t1, t2, t4, t5), null).get()
    idleUntil(10_000) { "t4" in cached(player, tracks) && idle(player) }
    println("eviction: after the reorder cached ${cached(player, tracks)}, requests ${server.requests}")
    assertEquals(listOf("t1", "t2", "t3", "t4"), cached(player, tracks))
    // One request each for t1 and t2 shows the reorder kept their entries and did not fetch them
    // again.
    assertEquals(listOf(1, 1), listOf("/t1.wav", "/t2.wav").map { server.hits(it) })

    // With t1 current, t3 is behind it: writing t5 drops t3, the first written of those left.
    player.skipToNext().get()
    idleUntil(10_000) { "t5" in cached(player, tracks) && idle(player) }
    val status = player.lookaheadCacheStatus.get()
    println("eviction: cached ${cached(player, tracks)}, ${status.currentSizeMb} MB of ${status.maxSizeMb}")
    assertEquals(listOf("t1", "t2", "t4", "t5"), cached(player, tracks))
    // Reports 1.0 even after the configure with 2 MB.
    assertEquals(1.0, status.maxSizeMb, 0.0)
    player.destroy().get()
  }

  @Test
  fun aWindowWiderThanTheCacheFetchesEachTrackOnce() {
    // Four 3-second WAVs (264,644 bytes each) don't fit in 1 MB: writing the fourth evicts one.
    val (player, _) = PlayerRig.startPlayer(config(maxMb = 1.0))
    val tracks = arrayOf(track("a", longWav()), served("b", 3.0), served("c", 3.0), served("d", 3.0), served("e", 3.0))
    val paths = listOf("/b.wav", "/c.wav", "/d.wav", "/e.wav")
    // A window of 4.0 covers b to e, but only three fit, so writing the fourth evicts one of the
    // others.
    player.setLookaheadCache(LookaheadCacheConfig(true, 4.0, null)).get()
    player.setQueue(tracks, null).get()
    idleUntil(10_000) { paths.all { server.hits(it) > 0 } && idle(player) }
    // A condition that is never true just idles one more second, so any fetch again of an evicted
    // track would show in the counts below.
    idleUntil(1_000) { false }
    println("wide window: requests ${server.requests}, cached ${cached(player, tracks)}")
    // Each track is requested once: the cache does not go back for the track it evicted while the
    // window still includes it.
    assertEquals(listOf(1, 1, 1, 1), paths.map { server.hits(it) })
    player.destroy().get()
  }

  @Test
  fun clearLookaheadCacheEmptiesIt() {
    val (player, _) = PlayerRig.startPlayer()
    val tracks = arrayOf(track("a", longWav()), served("b"), served("c"))
    player.setLookaheadCache(LookaheadCacheConfig(true, 2.0, null)).get()
    player.setQueue(tracks, null).get()
    idleUntil(10_000) { cached(player, tracks) == listOf("b", "c") && idle(player) }
    assertEquals(listOf("b", "c"), cached(player, tracks))

    player.clearLookaheadCache().get()
    // Polls because the clear may finish after the returned future completes.
    idleUntil(5_000) { player.lookaheadCacheStatus.get().currentSizeMb == 0.0 }
    val status = player.lookaheadCacheStatus.get()
    println("clear: ${status.currentSizeMb} MB, ${status.tracksFullyCached} cached, keys ${player.lookaheadHolder!!.cache.keys}")
    assertEquals(0.0, status.currentSizeMb, 0.0)
    assertEquals(0.0, status.tracksFullyCached, 0.0)
    assertTrue(player.lookaheadHolder!!.cache.keys.isEmpty())
    player.destroy().get()
  }

  @Test
  fun contentTypeIsJudgedByTheBytesAndHtmlIsRefused() {
    val (player, _) = PlayerRig.startPlayer()
    val errors = CopyOnWriteArrayList<PlaybackError>()
    player.onError { errors.add(it) }
    // An HTML error page served under a .wav path.
    val page = "<!DOCTYPE html><html><body>502 Bad Gateway</body></html>".toByteArray()
    // plain and untyped are real WAVs with a wrong or missing Content-Type. html and disguised
    // both carry the HTML bytes, one labelled text/html and one labelled audio/mpeg.
    val tracks = arrayOf(
      track("a", longWav()),
      served("plain", type = "text/plain"),
      served("untyped", type = null),
      track("html", server.serve("/html.wav", page, "text/html; charset=utf-8")),
      track("disguised", server.serve("/disguised.wav", page, "audio/mpeg")),
    )
    player.setLookaheadCache(LookaheadCacheConfig(true, 4.0, null)).get()
    player.setQueue(tracks, null).get()
    // Waiting until disguised, the last track, has been requested makes sure the writer tried
    // every track before the check.
    idleUntil(10_000) { cached(player, tracks) == listOf("plain", "untyped") && server.hits("/disguised.wav") > 0 && idle(player) }
    println("content type: cached ${cached(player, tracks)}, requests ${server.requests}")
    // Only the real WAVs are held, whatever their header says. Neither HTML body is held whole,
    // including the one labelled audio/mpeg.
    assertEquals(listOf("plain", "untyped"), cached(player, tracks))

    // The text/plain WAV plays; the text/html page, refused by the writer, fails when played.
    player.skipToIndex(1.0).get()
    player.play().get()
    assertTrue(playsInto(player, 1))
    // Index 3 is html, which is not in the cache, so the player loads the page itself and reports
    // the error.
    player.skipToIndex(3.0).get()
    idleUntil(10_000) { errors.isNotEmpty() }
    println("content type: errors ${errors.map { "${it.code} ${it.nativeMessage}: ${it.message}" }}")
    assertEquals("html", errors.first().queueItemId)
    assertEquals(PlaybackErrorCode.FILE_FORMAT_NOT_RECOGNIZED, errors.first().code)
    player.destroy().get()
  }

  @Test
  fun prefetchWaitsOnCellularAndResumesOnWifi() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
    // The active network is marked as cellular before the player starts, so the player's first
    // view of the network is cellular.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps(NetworkCapabilities.TRANSPORT_CELLULAR))
    val (player, _) = PlayerRig.startPlayer()
    val tracks = arrayOf(track("a", longWav()), served("b"))
    // With false as the third argument, prefetch waits while the network is cellular.
    player.setLookaheadCache(LookaheadCacheConfig(true, 1.0, false)).get()
    player.setQueue(tracks, null).get()
    // Idles 1.5 s so that a request, if one were made, would show up.
    idleUntil(1_500) { false }
    println("network: on cellular, requests ${server.requests}, cached ${cached(player, tracks)}")
    assertEquals(0, server.hits("/b.wav"))
    assertEquals(emptyList<String>(), cached(player, tracks))

    // Every registered callback is told the network now has Wi-Fi transport; this is how the
    // player learns of the change, and prefetch then fetches b.
    for (callback in shadowOf(cm).networkCallbacks) callback.onCapabilitiesChanged(cm.activeNetwork!!, caps(NetworkCapabilities.TRANSPORT_WIFI))
    idleUntil(10_000) { cached(player, tracks) == listOf("b") }
    println("network: on wifi, requests ${server.requests}, cached ${cached(player, tracks)}")
    assertEquals(listOf("b"), cached(player, tracks))
    player.destroy().get()
  }
}
