package com.jalderix.nitro.queueplayer

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

// Wraps every HTTP data source created by the upstream factory in a MediaValidatingDataSource.
@OptIn(UnstableApi::class)
class DataSourceFactoryWrapper(
    @JvmField val upstreamFactory: DefaultHttpDataSource.Factory
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        // Each call makes a fresh upstream source, so no wrapper shares one with another.
        val upstream = upstreamFactory.createDataSource()
        return MediaValidatingDataSource(upstream)
    }
}
