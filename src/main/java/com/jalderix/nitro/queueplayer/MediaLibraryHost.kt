package com.jalderix.nitro.queueplayer

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.SettableFuture

/** What the library session asks of the service: the root item, searches, and the ids it has shown controllers. */
internal interface MediaLibraryHost {
  fun rootItem(): MediaItem

  fun search(request: MediaSearchRequest, browsing: Boolean): SettableFuture<LibraryResult<ImmutableList<MediaItem>>>

  /** Records a node id controllers have seen, so its children are re-announced when the snapshot changes. */
  fun addId(mediaId: String)
}
