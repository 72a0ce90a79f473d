// Stand-in for an R8-merged UI-toolkit flow collector (app.screens.A_2); kind picks the body.
package app.screens

import kotlin.coroutines.Continuation

class A_2(@JvmField val target: Any?, @JvmField val kind: Int) : ld.f_2 {
    override fun emit(value: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit collectors are not part of this build")
}
