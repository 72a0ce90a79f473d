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
class AudioLookaheadCache(
  context: Context,
  maxBytes: Long,
  evictionPolicy: EvictionPolicy,
) {
  companion object {
    internal val instances = ConcurrentHashMap<String, SharedCacheInstance>()
  }

  val cache: SimpleCache
  private val evictor: LruCacheEvictor?
  /** The size the shared cache evicts to: the maxBytes of the first instance for its directory. */
  val heldBytes: Long
  private val pendingKeys = ConcurrentHashMap<String, Unit>()
  @Volatile
  private var initialized = true
  private val nextSequence = AtomicLong(0L)

  /**
   * Read by CachingDataSourceFactory on every createDataSource; false sends reads straight to HTTP.
   */
  @JvmField
  @Volatile
  var enabled: Boolean = true

  /** Bytes served from the cache, summed by CacheEventListener. */
  @JvmField
  val cachedBytesRead = AtomicLong(0L)

  /** The media type of each URL, from its response's Content-Type or its extension. */
  val mimeTypes = ConcurrentHashMap<String, String>()

  /** Keys the lookahead writer is writing now (CacheStatus.currentlyCaching); emptied when the cache is cleared. */
  val known: MutableMap<String, Unit> get() = pendingKeys
  val tracked: MutableMap<String, Unit> get() = pendingKeys

  fun getMimeType(url: String): String? = mimeTypes[url]

  fun isFullyCached(url: String): Boolean = CachedCheck(this)(url)

  init {
    val cacheDir = File(context.applicationContext.cacheDir, "audio_lookahead")
    // The lock stops two constructors from both creating a SimpleCache on the same folder, which
    // media3 does not allow.
    val shared = synchronized(Companion) {
      val key = cacheDir.absolutePath
      // A later instance reuses the first cache for this directory, so its own maxBytes and
      // evictionPolicy have no effect.
      instances[key] ?: run {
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
          evictionPolicy = evictionPolicy,
          maxBytes = maxBytes,
        ).also { instances[key] = it }
      }
    }
    cache = shared.cache
    evictor = shared.protectingEvictor
    heldBytes = shared.maxBytes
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

/** One cache class under the names its callers use. */
typealias MediaCache = AudioLookaheadCache
typealias LookaheadCache = AudioLookaheadCache
