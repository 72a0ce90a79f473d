// Stand-in for an LRU cache (obfuscated M2.i0_2): put (j) and remove (k), dropping the eldest past maxSize.
package M2

class i0_2(private val maxSize: Int) {
    private val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    /** get. */
    fun get(key: Any?): Any? = map[key]

    /** put. */
    fun j(key: Any?, value: Any?): Any? = map.put(key, value)

    /** remove. */
    fun k(key: Any?): Any? = map.remove(key)
}
