// Stand-in for an image loader's disk cache writer (renamed): the members this app calls.
package diskcache

import app.typeface.CacheKey
import cacheentries.CacheEntry

interface ResourceCache {
    val stagingArea: StagingArea

    fun writeToCache(key: CacheKey, entry: CacheEntry?)
}

/**
 * Entries held in memory until their disk write ends.
 */
class StagingArea {
    private val entries = HashMap<CacheKey, CacheEntry>()

    @Synchronized
    fun put(key: CacheKey, entry: CacheEntry) {
        entries[key] = entry
    }

    /**
     * Drops the entry staged under the key, if it is still this one.
     */
    @Synchronized
    fun release(key: CacheKey, entry: CacheEntry) {
        if (entries[key] === entry) {
            entries.remove(key)
        }
    }
}
