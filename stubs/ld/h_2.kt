// Stand-in for an obfuscated holder of kotlinx.coroutines' flow terminal operators: j is first(predicate).
package ld

import kotlin.coroutines.Continuation

object h_2 {
    /** The first value of [flow] that [predicate] (a suspend (value) -> Boolean) accepts. */
    @JvmStatic
    fun j(flow: Any?, predicate: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit flows are not part of this build")
}
