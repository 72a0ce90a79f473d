package com.jalderix.nitro.queueplayer

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.launch

/** The service as the library session callback sees it. */
class SessionEventListener(val service: PlaybackService) {
  private val library = MediaLibraryCallbacks(service)

  fun rootMediaItem(): MediaItem = library.rootItem()

  /**
   * A controller browsed [parentId] before the app pushed a browse snapshot holding it: the id is
   * kept, and the snapshot, when it comes, announces the node's children.
   */
  fun requestSnapshot(parentId: String) {
    library.addId(parentId)
  }

  /**
   * Asks the app for the tracks matching [request] (onPlayFromSearchRequest), loads them into the
   * track player, playing if [playWhenReady], and completes with the loaded items. Cancelling the
   * future cancels the search.
   */
  fun prepareFromSearch(request: MediaSearchRequest, playWhenReady: Boolean): ListenableFuture<List<MediaItem>> {
    val future = SettableFuture.create<List<MediaItem>>()
    val job = service.serviceScope.launch {
      SearchRequestCoroutine(service, playWhenReady, future, service, request).invoke(this)
    }
    future.addListener({ if (future.isCancelled) job.cancel() }, MoreExecutors.directExecutor())
    return future
  }
}

/** The library callback's name for the session listener. */
typealias PlayerSession2 = SessionEventListener
