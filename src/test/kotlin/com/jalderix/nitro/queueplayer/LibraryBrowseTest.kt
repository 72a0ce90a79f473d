/*
 * Drives PlaybackService as Android Auto does, through a media3 MediaBrowser whose context reports
 * a chosen package name, and checks what TrackPlayer's callbacks and queue show. connect routes
 * binds for both session service actions to the service's own binder, installs the package under
 * this process's uid and builds the browser; await runs the looper until each library call
 * completes. The single test walks one session in order: connect and headless wake, root, snapshot
 * children with paging, browse fallback, search, play from search and from id, add by search, then
 * the release of two controllers.
 */
package com.jalderix.nitro.queueplayer

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Android Auto as it joins the service: a MediaBrowser from the Auto package, browsing, search, play from search and id. */
@RunWith(RobolectricTestRunner::class)
class LibraryBrowseTest {
  /**
   * The package name the session should see for the Auto browser.
   */
  private val auto = "com.google.android.projection.gearhead"

  /** A browser joined by the service's SessionToken from [packageName]'s context. */
  private fun connect(service: PlaybackService, packageName: String, listener: MediaBrowser.Listener): MediaBrowser {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName(app, PlaybackService::class.java)
    // Both actions get the binder, since a controller may bind with either one.
    for (action in listOf(MediaSessionService.SERVICE_INTERFACE, MediaLibraryService.SERVICE_INTERFACE)) {
      val intent = Intent(action).setComponent(component)
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }
    // The Auto package is installed under this process's uid, so the session takes the browser's package name.
    val pm = shadowOf(app.packageManager)
    pm.installPackage(android.content.pm.PackageInfo().apply {
      this.packageName = packageName
      applicationInfo = android.content.pm.ApplicationInfo().apply { this.packageName = packageName; uid = android.os.Process.myUid() }
    })
    pm.setPackagesForUid(android.os.Process.myUid(), app.packageName, packageName)
    val context = object : ContextWrapper(app) {
      override fun getPackageName() = packageName
      // Returning this keeps the overridden package name when media3 asks for the application
      // context.
      override fun getApplicationContext(): Context = this
    }
    val future = MediaBrowser.Builder(context, SessionToken(app, component)).setListener(listener).buildAsync()
    // The future completes only as the looper runs, so the wait idles it before get.
    idleUntil(10_000) { future.isDone }
    return future.get()
  }

  /**
   * The same looper-driven wait for any library call's future, so get never waits on work the
   * looper has not run.
   */
  private fun <T> com.google.common.util.concurrent.ListenableFuture<T>.await(): T {
    idleUntil(10_000) { isDone }
    return get()
  }

  @Test
  fun autoBrowsesSearchesAndPlays() {
    val events = CopyOnWriteArrayList<String>()
    val requests = CopyOnWriteArrayList<MediaSearchRequest>()
    val song = wav("song.wav", 20.0)
    val (player, service) = PlayerRig.startPlayer()
    player.onCarConnect { events.add("connect") }
    player.onCarDisconnect { events.add("disconnect") }
    // Each handler returns a fixed result; a browsed node's child id is the requested id plus
    // "-x".
    player.onBrowseRequest { id -> Promise.resolved(Promise.resolved(arrayOf(BrowseItem("$id-x", "X", null, null, true, false)))) }
    player.onSearchRequest { q -> Promise.resolved(Promise.resolved(arrayOf(BrowseItem("r1", q, null, null, true, false)))) }
    player.onPlayFromSearchRequest { r -> requests.add(r); Promise.resolved(Promise.resolved(arrayOf(track("found", song)))) }
    player.onPlayFromIdRequest { id -> Promise.resolved(Promise.resolved(arrayOf(track("$id-1", song), track("$id-2", song)))) }
    assertFalse(player.isCarConnected)

    // Clearing first lets wakes() see only the starts caused by this test's connections.
    shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
    val browser = connect(service, auto, object : MediaBrowser.Listener {
      override fun onChildrenChanged(browser: MediaBrowser, parentId: String, itemCount: Int, params: MediaLibraryService.LibraryParams?) { events.add("children:$parentId") }
      override fun onSearchResultChanged(browser: MediaBrowser, query: String, itemCount: Int, params: MediaLibraryService.LibraryParams?) { events.add("search:$query=$itemCount") }
    })
    idleUntil(5_000) { "connect" in events }
    println("Auto: connected, isCarConnected=${player.isCarConnected} events=$events")
    assertTrue(player.isCarConnected)
    // The connection woke the app headlessly; a second Auto-family controller within 30 s neither
    // wakes it again nor tells the app of another car.
    val app = RuntimeEnvironment.getApplication()
    // nextStartedService consumes each start it returns, so every call yields only the wakes since
    // the previous call.
    fun wakes() = generateSequence { shadowOf(app).nextStartedService }.filter { it.action == "com.jalderix.nitro.queueplayer.HEADLESS_WAKE" }.map { it.getStringExtra("wakePackage") }.toList()
    assertEquals(listOf(auto), wakes())
    // A second controller in the same window must not wake the app; the end of the test also
    // checks that connect was reported once.
    val wear = connect(service, "com.google.android.wearable.app", object : MediaBrowser.Listener {})
    assertEquals(listOf<String>(), wakes())

    val root = browser.getLibraryRoot(null).await()
    println("Auto: root ${root.value!!.mediaId} '${root.value!!.mediaMetadata.title}' extras ${root.params!!.extras.keySet().toList()}")
    assertEquals("rnqp.root", root.value!!.mediaId)
    // The root extras advertise search, which Auto reads to offer it.
    assertTrue(root.params!!.extras.getBoolean("android.media.browse.SEARCH_SUPPORTED"))

    // Before a snapshot: a loading item; the snapshot, when the app sets it, announces the root.
    browser.subscribe("rnqp.root", null).await()
    val loading = browser.getChildren("rnqp.root", 0, 10, null).await()
    assertEquals(listOf("rnqp.root.loading"), loading.value!!.map { it.mediaId })
    val items = Array(3) { BrowseItem("t$it", "Track $it", null, "/tmp/a$it.jpg", true, false) }
    // Six sections, and only s0 holds items.
    player.setBrowseSnapshot(BrowseSnapshot("root", Array(6) { BrowseSection("s$it", "Section $it", null, null, if (it == 0) items else arrayOf()) }))
    idleUntil(5_000) { events.count { it == "children:rnqp.root" } == 2 }
    // The subscription and the snapshot each trigger one notification.
    assertEquals("subscribing tells once, the snapshot once more", 2, events.count { it == "children:rnqp.root" })
    val tabs = browser.getChildren("rnqp.root", 0, 10, null).await()
    println("Auto: tabs ${tabs.value!!.map { it.mediaId }}")
    // Of the six sections, the root lists only the first four.
    assertEquals(listOf("s0", "s1", "s2", "s3"), tabs.value!!.map { it.mediaId })
    // Page 1 at 2 items a page covers indexes 2 and 3 of t0, t1 and t2, so only t2 comes back.
    assertEquals(listOf("t2"), browser.getChildren("s0", 1, 2, null).await().value!!.map { it.mediaId })
    assertEquals("t1", browser.getItem("t1").await().value!!.mediaId)
    // An id that the snapshot does not hold gives RESULT_ERROR_BAD_VALUE.
    assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, browser.getItem("nope").await().resultCode)
    // A node the snapshot lacks comes from the app's onBrowseRequest.
    assertEquals(listOf("deep-x"), browser.getChildren("deep", 0, 10, null).await().value!!.map { it.mediaId })
    // Paged as the other nodes are: page 1 at one item a page lies past its one child.
    assertEquals(listOf<String>(), browser.getChildren("deep", 1, 1, null).await().value!!.map { it.mediaId })

    // Search: the app's onSearchRequest fills the results, and the browser is told their count.
    browser.search("abc", null).await()
    idleUntil(5_000) { "search:abc=1" in events }
    val found = browser.getSearchResult("abc", 0, 10, null).await()
    println("Auto: search ${found.value!!.map { it.mediaId + ":" + it.mediaMetadata.title }} events=$events")
    assertEquals(listOf("r1"), found.value!!.map { it.mediaId })

    // Play from a voice search: the request reaches onPlayFromSearchRequest, its tracks the queue.
    val extras = Bundle().apply {
      // An artist focus with an artist extra should reach onPlayFromSearchRequest as type ARTIST
      // with artist "Miles".
      putString(MediaStore.EXTRA_MEDIA_FOCUS, MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE)
      putString(MediaStore.EXTRA_MEDIA_ARTIST, "Miles")
    }
    // An item that carries only search metadata is handled as play from search.
    browser.setMediaItem(MediaItem.Builder().setRequestMetadata(MediaItem.RequestMetadata.Builder().setSearchQuery("miles").setExtras(extras).build()).build())
    browser.prepare()
    browser.play()
    idleUntil(10_000) { service.getPlayer().isPlaying }
    println("Auto: play from search ${requests.map { "${it.query}/${it.type}/${it.artist}" }} queue ${player.queue.get().map { it.id }} playing=${service.getPlayer().isPlaying}")
    assertEquals(MediaSearchType.ARTIST, requests.single().type)
    assertEquals("Miles", requests.single().artist)
    assertEquals(listOf("found"), player.queue.get().map { it.id })
    assertTrue(service.getPlayer().playWhenReady)

    // Play from id: onPlayFromIdRequest's tracks become the queue and play.
    browser.setMediaItem(MediaItem.Builder().setMediaId("album").build())
    idleUntil(10_000) { player.queue.get().firstOrNull()?.id == "album-1" && service.getPlayer().isPlaying }
    println("Auto: play from id queue ${player.queue.get().map { it.id }} controller sees ${browser.mediaItemCount} playing=${service.getPlayer().isPlaying}")
    assertEquals(listOf("album-1", "album-2"), player.queue.get().map { it.id })
    assertTrue(service.getPlayer().playWhenReady)

    // Adding by search: the found tracks replace the queue, and the session's player holds each once.
    player.onPlayFromSearchRequest { Promise.resolved(Promise.resolved(arrayOf(track("blue-1", song), track("blue-2", song)))) }
    browser.addMediaItems(listOf(MediaItem.Builder().setRequestMetadata(MediaItem.RequestMetadata.Builder().setSearchQuery("blue").build()).build()))
    idleUntil(10_000) { player.queue.get().firstOrNull()?.id == "blue-1" }
    // This wait should run out: the count must not pass 2, and the assertions below confirm the
    // two items.
    idleUntil(2_000) { service.getPlayer().mediaItemCount > 2 }
    val engine = service.getPlayer()
    println("Auto: add from search queue ${player.queue.get().map { it.id }} player ${List(engine.mediaItemCount) { engine.getMediaItemAt(it).mediaId }}")
    assertEquals(listOf("blue-1", "blue-2"), player.queue.get().map { it.id })
    assertEquals(listOf("blue-1", "blue-2"), List(engine.mediaItemCount) { engine.getMediaItemAt(it).mediaId })
    assertEquals(2, browser.mediaItemCount)

    // Android has no vocabulary donation; it is accepted and nothing changes.
    player.donateVoiceVocabulary(VoiceVocabulary(arrayOf("Miles"), arrayOf()))

    browser.release()
    idleUntil(1_000) { "disconnect" in events }
    // The wear controller is still connected, so no disconnect arrives, the 1 s wait runs out and
    // the car stays connected.
    assertTrue(player.isCarConnected)
    wear.release()
    idleUntil(5_000) { "disconnect" in events }
    println("Auto: released, isCarConnected=${player.isCarConnected} events=$events")
    assertFalse(player.isCarConnected)
    // Across both controllers, connect and disconnect are each reported exactly once.
    assertEquals(1, events.count { it == "connect" })
    assertEquals(1, events.count { it == "disconnect" })
    player.destroy().get()
  }
}
