// Stand-in for an R8-merged UI-toolkit flow collector (P.h0_2); kind picks the body.
package P

import kotlin.coroutines.Continuation

class h0_2(@JvmField val state: Any?, @JvmField val scope: Any?, @JvmField val kind: Int) : ld.f_2 {
    override fun emit(value: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit collectors are not part of this build")
}
