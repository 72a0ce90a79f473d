/*
 * Builds a LookaheadCacheWriter backed by the media cache. The HTTP factory is wrapped and keyed,
 * turned into a cache data source factory, and given to TrackItemCacheWarmer, along with an IO
 * scope, the fully-cached check and the cache's known set.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.datasource.DefaultHttpDataSource
import callbacks.InputDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDataSource(cache: MediaCache, factory: DefaultHttpDataSource.Factory, isOnCellular: () -> Boolean): LookaheadCacheWriter {
    val ioDispatcher = Dispatchers.IO
    // With a SupervisorJob, a failed child coroutine does not cancel the scope or its siblings.
    val nextJob = SupervisorJob()
    val inputDataSourceScope = CoroutineScope(ioDispatcher + nextJob)
    val firstFutureJob = cache.createDataSourceFactory(CacheKeyFactory(DataSourceFactoryWrapper(factory), InputDataSource(cache)))
    return LookaheadCacheWriter(TrackItemCacheWarmer(firstFutureJob), inputDataSourceScope, cache::isFullyCached, isOnCellular, cache.known)
}
