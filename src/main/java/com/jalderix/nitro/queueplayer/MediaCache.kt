package com.jalderix.nitro.queueplayer

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps one SimpleCache per cache directory, shared by every MediaCache created for it.
 */
internal class MediaCache(
  context: Context,
  maxBytes: Long,
  evictionPolicy: EvictionPolicy,
) {
  private class SharedCacheInstance(
    val cache: SimpleCache,
    val databaseProvider: StandaloneDatabaseProvider,
    val protectingEvictor: LruCacheEvictor?,
    val policy: EvictionPolicy,
  )

  companion object {
    private val instanceLock = Any()
    private val sharedInstances = ConcurrentHashMap<String, SharedCacheInstance>()
  }

  val cache: SimpleCache
  private val evictor: LruCacheEvictor?
  private val pendingKeys = ConcurrentHashMap<String, Unit>()
  @Volatile
  private var initialized = true
  private val nextSequence = AtomicLong(0L)

  init {
    val cacheDir = File(context.applicationContext.cacheDir, "audio_lookahead")
    // The lock stops two constructors from both creating a SimpleCache on the same folder, which
    // media3 does not allow.
    val shared = synchronized(instanceLock) {
      val key = cacheDir.absolutePath
      // A later instance reuses the first cache for this directory, so its own maxBytes and
      // evictionPolicy have no effect.
      sharedInstances[key] ?: run {
        val databaseProvider = StandaloneDatabaseProvider(context.applicationContext)
        val evictor: CacheEvictor = when (evictionPolicy) {
          EvictionPolicy.LRU -> LeastRecentlyUsedCacheEvictor(maxBytes)
          EvictionPolicy.FIFO -> LruCacheEvictor(maxBytes)
        }
        val cache = SimpleCache(
          cacheDir,
          evictor,
          databaseProvider,
        )
        SharedCacheInstance(
          cache = cache,
          databaseProvider = databaseProvider,
          // Only FIFO needs the protecting evictor; LRU uses the built-in one
          protectingEvictor = evictor as? LruCacheEvictor,
          policy = evictionPolicy,
        ).also { sharedInstances[key] = it }
      }
    }
    cache = shared.cache
    evictor = shared.protectingEvictor
  }

  fun createDataSourceFactory(upstreamFactory: DataSource.Factory): CacheDataSource.Factory {
    return CacheDataSource.Factory()
      .setCache(cache)
      .setUpstreamDataSourceFactory(upstreamFactory)
      .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
      .setEventListener(CacheEventListener(this))
  }

  fun setExclusions(keys: Set<String>) {
    // With the LRU policy there is no protecting evictor, so this does nothing.
    evictor?.exclusions = keys.toSet()
  }
}
