/*
 * Caches one factory result per Class in a ConcurrentHashMap, computing it on the first get for
 * that class.
 */
package app.typecache

import java.util.concurrent.ConcurrentHashMap

class ConcurrentClassCache(val factory: (Class<*>) -> Any?) :
    ClassCache<Any>() {
    val cache = ConcurrentHashMap<Class<*>, Any>()
    override fun get(c: Class<*>): Any {
        return cache.getOrPut(c) {
            // The cast throws if the factory returns null, so the factory must give a non-null
            // value.
            factory(c) as Any
        }
    }
}
