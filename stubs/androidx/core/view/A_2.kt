// Stand-in for an R8-merged helper (androidx.core.view.A_2); kind 29 is a pool of spare locks.
package androidx.core.view

import java.util.ArrayDeque

class A_2(@JvmField val kind: Int) {
    /** The pooled objects, at most ten kept by their callers. */
    @JvmField val m: Any? = ArrayDeque<Any?>()
}
