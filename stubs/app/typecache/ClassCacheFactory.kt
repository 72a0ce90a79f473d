// Stand-in for kotlin-reflect's cache factory (renamed package): a per-class cache computed on first lookup.
package app.typecache

object ClassCacheFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> create(compute: (Class<*>) -> Any?): ClassCache<T> = ConcurrentClassCache(compute) as ClassCache<T>
}
