/*
 * Answers media library requests for PlaybackService. It builds the browse root item, runs
 * searches as coroutines that fill a future, and records which media IDs the library has exposed
 * in the service's state holder.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.launch

/** Media library callbacks backed by [PlaybackService]. */
internal class MediaLibraryCallbacks(
  private val service: PlaybackService,
) : MediaLibraryHost {

  override fun rootItem(): MediaItem {
    // The root title is worked out once and stored in currentMediaId, so later calls reuse it. If
    // the app label lookup throws or is blank, "Library" is used.
    val name = service.currentMediaId ?: (runCatching {
      val pm = service.packageManager
      val info = pm.getApplicationInfo(service.packageName, 0)
      pm.getApplicationLabel(info).toString().takeUnless { it.isBlank() }
    }.getOrNull() ?: "Library").also { service.currentMediaId = it }
    return BrowseItemMapper.toMediaItem(
      BrowseItem(
        id = "rnqp.root",
        title = name,
        subtitle = null,
        artworkUrl = null,
        playable = false,
        hasChildren = true,
      ),
    )
  }

  override fun search(
    request: MediaSearchRequest,
    browsing: Boolean,
  ): SettableFuture<LibraryResult<ImmutableList<MediaItem>>> {
    val future = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
    // The job fills the future itself through completeSearch; the job handle is kept so the cancel
    // listener below can stop it.
    val pending = service.analyticsScope.launch {
      service.completeSearch(request, browsing, future)
    }
    // Stop the search work when the caller cancels the future.
    future.addListener(
      { if (future.isCancelled) pending.cancel() },
      MoreExecutors.directExecutor(),
    )
    return future
  }

  override fun addId(mediaId: String) {
    val ids = service.stateHolder.exposedMediaIds
    // Lock-free add: reread and retry compareAndSet until it wins, or until another thread has
    // already added the ID, so concurrent calls neither lose nor duplicate it.
    while (true) {
      val current = ids.get()
      if (mediaId in current) return
      if (ids.compareAndSet(current, current + mediaId)) return
    }
  }
}
