// Stand-in for kotlin-reflect's LockBasedStorageManager (obfuscated Sc.l_2): the members this app calls.
package Sc

class l_2(val debugText: String) {
    /** createMemoizedFunction: [compute] runs once per argument. */
    fun c(compute: (Any?) -> Any?): (Any?) -> Any? {
        val values = HashMap<Any?, Any?>()
        return { key -> synchronized(values) { values.getOrPut(key) { compute(key) } } }
    }
}
