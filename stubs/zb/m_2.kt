// Stand-in for an obfuscated holder of Kotlin's array helpers (ArraysKt): the members this app calls.
package zb

object m_2 {
    /** Array.toList(). */
    @JvmStatic
    fun <T> u0(array: Array<out T>): List<T> = array.toList()
}
