// Stand-in for Glide's DiskCache (renamed package): the members this app implements.
package cache

import java.io.File
import keys.CacheKey
import storage.EntryWriter

interface FileCache {
    fun get(key: CacheKey): File?

    fun put(key: CacheKey, writer: EntryWriter)

    fun clear()
}
