// Stand-in for an R8-merged helper (androidx.core.view.A_2): kind 8 holds PlaybackService's search results, query -> browse items, in m.
package androidx.core.view

import java.util.concurrent.ConcurrentHashMap

class A_2(val kind: Int) {
    @JvmField
    val m: Any = when (kind) {
        8 -> ConcurrentHashMap<String, List<*>>()
        else -> throw IllegalArgumentException("A_2 kind $kind is not written")
    }
}
