package com.jalderix.nitro.queueplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun warmTrackItem(
  dataSourceFactory: CacheDataSource.Factory,
  track: TrackItem,
) {
  // Cache writes are blocking I/O.
  withContext(Dispatchers.IO) {
    val dataSource = dataSourceFactory.createDataSource()
    try {
      // cache() blocks until the whole resource is cached and throws on failure. Null arguments
      // mean no shared buffer and no progress callback.
      CacheWriter(dataSource, DataSpec(Uri.parse(sourceUri(track))), null, null).cache()
    } finally {
      // The data source is closed even when caching throws.
      dataSource.close()
    }
  }
}

/** The address a track is fetched from. */
internal fun sourceUri(track: TrackItem): String = track.url

/**
 * Writes one whole track into the cache through [cacheFactory]; cancelling the caller stops the
 * write (see TrackPrefetcher).
 */
class TrackItemCacheWarmer(private val cacheFactory: CacheDataSource.Factory) {
  suspend operator fun invoke(track: TrackItem) {
    coroutineScope { with(TrackPrefetcher(cacheFactory, track)) { prefetch() } }
  }
}
