/*
 * Groups a media3 SimpleCache with its database provider, optional evictor, eviction policy and
 * byte limit as one value.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.SimpleCache

internal data class SharedCacheInstance(
  val cache: SimpleCache,
  val databaseProvider: StandaloneDatabaseProvider,
  val protectingEvictor: LruCacheEvictor?,
  val evictionPolicy: EvictionPolicy,
  val maxBytes: Long,
)
