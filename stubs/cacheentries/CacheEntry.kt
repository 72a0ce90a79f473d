// Stand-in for an image loader's cache entry (renamed): the members this app calls.
package cacheentries

import java.io.Closeable

interface CacheEntry : Closeable
