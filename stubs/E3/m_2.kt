// Stand-in for Glide's LruCache (obfuscated E3.m_2): the members this app calls.
package E3

class m_2(@JvmField val maxSize: Long) {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    /** get. */
    fun a(key: Any?): Any? = entries[key]

    /** put. */
    fun d(key: Any?, value: Any?): Any? = entries.put(key, value)
}
