// Stand-in for an R8-merged UI-toolkit flow collector (Z.a_2); kind picks the body, target is what it updates.
package Z

import kotlin.coroutines.Continuation

class a_2(@JvmField val kind: Int, @JvmField val target: Any?) : ld.f_2 {
    override fun emit(value: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit collectors are not part of this build")
}
