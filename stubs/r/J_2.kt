// Stand-in for androidx.collection's MutableScatterMap (obfuscated r.J_2): the members this app calls.
package r

class J_2<K, V> {
    val entries = HashMap<K, V>()

    /** remove. */
    fun g(key: K): V? = entries.remove(key)
}
