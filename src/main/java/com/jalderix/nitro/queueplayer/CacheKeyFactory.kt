package com.jalderix.nitro.queueplayer

import androidx.media3.datasource.DataSource

/**
 * Creates data sources that report each opened URL's Content-Type to [contentTypeListener]
 * (see ContentTypeDataSource).
 */
internal class CacheKeyFactory(
  private val upstream: DataSource.Factory,
  private val contentTypeListener: (String, String?) -> Unit,
) : DataSource.Factory {
  override fun createDataSource(): DataSource =
    ContentTypeDataSource(upstream.createDataSource(), contentTypeListener)
}
