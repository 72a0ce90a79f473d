// Stand-in for an R8-merged helper (android.support.v4.media.session.s_2): a thread-safe object pool.
package android.support.v4.media.session

class s_2(private val maxSize: Int, private val factory: d9.m_2) {
    private val spare = ArrayDeque<Any>()

    fun acquire(): Any = synchronized(spare) { spare.removeLastOrNull() } ?: factory.a()

    /** release. */
    fun a(instance: Any) {
        synchronized(spare) {
            if (spare.size < maxSize) spare.addLast(instance)
        }
    }
}
