/*
 * Downloads one track into the media cache, keyed by its URL, by running a blocking CacheWriter
 * inside a coroutine scope. A sibling coroutine waits for cancellation and then cancels the
 * writer, which stops the blocking write.
 */
package com.jalderix.nitro.queueplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException

internal class TrackPrefetcher(
  private val cacheFactory: CacheDataSource.Factory,
  private val item: TrackItem,
) {
  suspend fun CoroutineScope.prefetch() {
    val dataSource = cacheFactory.createDataSource()
    val dataSpec = DataSpec.Builder()
      .setUri(Uri.parse(item.url))
      .setKey(item.url)
      .build()
    val writer = CacheWriter(dataSource, dataSpec, null, null)
    // Stops the blocking write when this scope gets cancelled.
    val writeJob = launch(Dispatchers.IO) {
      try {
        awaitCancellation()
      } finally {
        writer.cancel()
      }
    }
    try {
      ensureActive()
      writer.cache()
    } catch (e: IOException) {
      // An IOException raised after cancellation is rethrown as a CancellationException with the
      // IOException as its cause; otherwise it propagates unchanged.
      if (!isActive) throw CancellationException("prefetch cancelled").also { it.initCause(e) }
      throw e
    } finally {
      // Cancelling the watcher lets the scope complete; its finally block then calls
      // writer.cancel() after the write has ended.
      writeJob.cancel()
    }
  }
}
