package com.jalderix.nitro.queueplayer

import androidx.media3.datasource.DefaultHttpDataSource
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import mime.MimeTypeGuesser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LookaheadCacheWriterTest {
  private lateinit var server: HttpServer
  private val audio = ByteArray(300_000) { i -> if (i < 3) "ID3"[i].code.toByte() else (i * 7).toByte() }
  private var requests = 0

  @Before
  fun start() {
    server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    server.createContext("/song") { ex ->
      synchronized(this) { requests++ }
      ex.responseHeaders.add("Content-Type", "Audio/MPEG; charset=x")
      ex.sendResponseHeaders(200, audio.size.toLong())
      ex.responseBody.use { it.write(audio) }
    }
    server.createContext("/page.mp3") { ex ->
      val body = "<html>login</html>".toByteArray()
      ex.responseHeaders.add("Content-Type", "text/html")
      ex.sendResponseHeaders(200, body.size.toLong())
      ex.responseBody.use { it.write(body) }
    }
    server.start()
  }

  @After
  fun stop() {
    server.stop(0)
  }

  private fun track(path: String) = TrackItem(path, "http://localhost:${server.address.port}$path",
    null, null, null, null, null, null, null, null, null, null)

  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
  }

  @Test
  fun prefetchesStreamedTracksAndSkipsNonMedia() {
    val cache = AudioLookaheadCache(RuntimeEnvironment.getApplication(), 10L shl 20, EvictionPolicy.FIFO)
    val song = track("/song")
    val page = track("/page.mp3")
    var events = 0
    val writer = PrefetcherFactory.create(cache, DefaultHttpDataSource.Factory()) { false }
    writer.lookaheadCount = 2
    writer.listener = { synchronized(this) { events++ } }
    writer.prefetch(listOf(song, page))
    waitFor { cache.isFullyCached(song.url) && synchronized(this) { events } >= 4 }
    assertTrue(cache.isFullyCached(song.url))
    assertFalse(cache.isFullyCached(page.url))
    assertEquals("audio/mpeg", cache.getMimeType(song.url))
    assertTrue(song.url in cache.known)

    // A fully cached track is not fetched again.
    val before = requests
    writer.prefetch(listOf(song))
    Thread.sleep(300)
    assertEquals(before, requests)

    // On cellular without permission nothing starts.
    val cellular = PrefetcherFactory.create(cache, DefaultHttpDataSource.Factory()) { true }
    cellular.lookaheadCount = 1
    cellular.allowsCellular = false
    cellular.prefetch(listOf(track("/song?again")))
    Thread.sleep(300)
    assertFalse(cache.isFullyCached(track("/song?again").url))
    writer.stop()
    cellular.stop()
    LookaheadPrefetcher.cancelAll()
  }

  @Test
  fun guessesFromExtension() {
    assertEquals("audio/mpeg", MimeTypeGuesser.fromUrl("https://x/a/b.MP3?sig=1.flac#t"))
    assertEquals("audio/flac", MimeTypeGuesser.fromUrl("https://x/b.flac"))
    assertNull(MimeTypeGuesser.fromUrl("https://x.com/stream"))
  }
}
