// Stand-in for an obfuscated holder of kotlinx.coroutines' flow helpers: l is collect(flow, collector).
package ld

import kotlin.coroutines.Continuation

object J_2 {
    @JvmStatic
    fun l(flow: e_2, collector: f_2, completion: Continuation<Any?>): Any? = flow.b(collector, completion)
}
