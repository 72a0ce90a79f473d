/*
 * Implements Media3's CacheDataSource.EventListener for an AudioLookaheadCache: each cache read
 * adds its byte count to the owner's cachedBytesRead counter, and each cache bypass logs a warning
 * with the reason's name.
 */
package com.jalderix.nitro.queueplayer;

import android.util.Log;

import androidx.media3.datasource.cache.CacheDataSource;

/**
 * Logs when the cache is bypassed and counts bytes read from the cache.
 */
public final class CacheEventListener implements CacheDataSource.EventListener {

    public final AudioLookaheadCache owner;

    public CacheEventListener(AudioLookaheadCache owner) {
        this.owner = owner;
    }

    @Override
    public final void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
        // Only the bytes of this read are added; cacheSizeBytes is not used.
        this.owner.cachedBytesRead.addAndGet(cachedBytesRead);
    }

    @Override
    public final void onCacheIgnored(int reason) {
        String reasonName;
        switch (reason) {
            case CacheDataSource.CACHE_IGNORED_REASON_ERROR:
                reasonName = "ERROR";
                break;
            case CacheDataSource.CACHE_IGNORED_REASON_UNSET_LENGTH:
                reasonName = "UNSET_LENGTH";
                break;
            default:
                // Codes other than the two named constants log with their number, for example
                // UNKNOWN(7).
                reasonName = "UNKNOWN(" + reason + ")";
                break;
        }
        Log.w("QueuePlayer.Cache", "CacheDataSource ignored cache: " + reasonName);
    }
}
