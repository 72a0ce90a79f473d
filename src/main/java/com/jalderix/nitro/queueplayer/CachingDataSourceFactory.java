/*
 * A Media3 DataSource.Factory that chooses, on each call, between a cache-backed factory and a
 * plain HTTP factory, depending on the AudioLookaheadCache's enabled flag.
 */
package com.jalderix.nitro.queueplayer;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;

public final class CachingDataSourceFactory implements DataSource.Factory {

    public final AudioLookaheadCache cacheConfig;
    public final CacheDataSource.Factory cachedFactory;
    public final DefaultHttpDataSource.Factory httpFactory;

    public CachingDataSourceFactory(
        AudioLookaheadCache cacheConfig,
        CacheDataSource.Factory cachedFactory,
        DefaultHttpDataSource.Factory httpFactory
    ) {
        this.cacheConfig = cacheConfig;
        this.cachedFactory = cachedFactory;
        this.httpFactory = httpFactory;
    }

    @Override
    public final DataSource createDataSource() {
        // enabled is read on every call, so toggling it affects only sources created afterwards;
        // sources already created keep their path.
        return cacheConfig.enabled
            ? cachedFactory.createDataSource()
            : httpFactory.createDataSource();
    }
}
