package com.jalderix.nitro.queueplayer

import android.os.Bundle
import android.os.Looper
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Android Auto browsing, live nodes and search through the library callback. */
@RunWith(RobolectricTestRunner::class)
class LibraryBrowseTest {
  @Test
  fun browseRootChildrenItemsAndSearch() {
    val controller = Robolectric.buildService(PlaybackService::class.java).create()
    val service = controller.get()
    val session = service.mediaSession!!
    val auto = MediaSession.ControllerInfo.createTestOnlyControllerInfo("com.google.android.projection.gearhead", 0, 0, 1, 0, false, Bundle(), false)
    val cb = QueueLibraryCallback(SessionEventListener(service))

    val root = cb.onGetLibraryRoot(session, auto, null).get()
    println("Service: root ${root.value!!.mediaId} '${root.value!!.mediaMetadata.title}' extras ${root.params!!.extras.keySet()}")

    // Before a snapshot: a loading item, and the node waits for the snapshot.
    val loading = cb.onGetChildren(session, auto, "rnqp.root", 0, 10, null).get()
    println("Service: before snapshot ${loading.value!!.map { it.mediaId }} pending ${service.stateHolder.pending.get()}")
    assertEquals(listOf("rnqp.root.loading"), loading.value!!.map { it.mediaId })
    assertEquals(setOf("rnqp.root"), service.stateHolder.pending.get())

    val items = Array(3) { BrowseItem("t$it", "Track $it", null, "/tmp/a$it.jpg", true, false) }
    val sections = Array(6) { BrowseSection("s$it", "Section $it", null, null, if (it == 0) items else arrayOf()) }
    service.browseCache.a.set(BrowseSnapshot("root", sections))
    val tabs = cb.onGetChildren(session, auto, "rnqp.root", 0, 10, null).get()
    println("Service: tabs ${tabs.value!!.map { it.mediaId }}")
    assertEquals(4, tabs.value!!.size)
    val children = cb.onGetChildren(session, auto, "s0", 1, 2, null).get()
    println("Service: s0 page 1 ${children.value!!.map { it.mediaId + " " + it.mediaMetadata.artworkUri }}")
    assertEquals(listOf("t2"), children.value!!.map { it.mediaId })
    assertEquals("t1", cb.onGetItem(session, auto, "t1").get().value!!.mediaId)
    assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, cb.onGetItem(session, auto, "nope").get().resultCode)

    // Unknown node: asks the app's browse handler.
    service.playerStateFlows.browseHandler.value = { id -> com.jalderix.nitro.core.Promise.resolved(com.jalderix.nitro.core.Promise.resolved(arrayOf(BrowseItem("$id-x", "X", null, null, true, false)))) }
    val live = cb.onGetChildren(session, auto, "deep", 0, 10, null)
    shadowOf(Looper.getMainLooper()).idle()
    println("Service: deep ${live.get().value!!.map { it.mediaId }}")

    // Search: the app's search handler fills the cache.
    service.playerStateFlows.searchHandler.value = { q -> com.jalderix.nitro.core.Promise.resolved(com.jalderix.nitro.core.Promise.resolved(arrayOf(BrowseItem("r1", q, null, null, true, false)))) }
    cb.onSearch(session, auto, "abc", null).get()
    shadowOf(Looper.getMainLooper()).idle()
    val found = cb.onGetSearchResult(session, auto, "abc", 0, 10, null).get()
    println("Service: search ${found.value!!.map { it.mediaId + ":" + it.mediaMetadata.title }}")
    assertEquals(listOf("r1"), found.value!!.map { it.mediaId })
    controller.destroy()
  }
}
