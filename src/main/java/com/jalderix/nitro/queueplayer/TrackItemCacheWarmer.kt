package com.jalderix.nitro.queueplayer

import androidx.core.net.toUri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.Dispatchers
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
      CacheWriter(dataSource, DataSpec(sourceUri(track).toUri()), null, null).cache()
    } finally {
      // The data source is closed even when caching throws.
      dataSource.close()
    }
  }
}
