// Stand-in for an R8-merged helper (androidx.core.view.A_2), by kind: 8 holds PlaybackService's
// search results (query -> browse items) in m; 29 is a pool of spare locks in m; as the owner of
// a packager connection (DevServerStartTask) it holds the dev support manager in m.
package androidx.core.view

import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

class A_2(@JvmField val kind: Int, @JvmField val m: Any) {
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            8 -> ConcurrentHashMap<String, List<*>>()
            29 -> ArrayDeque<Any?>()
            else -> throw IllegalArgumentException("A_2 kind $kind is not written")
        },
    )
}
