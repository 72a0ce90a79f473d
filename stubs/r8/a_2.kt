// Stand-in for a renamed UI-toolkit helper (r8.a_2): b handles a list of items in a scope.
package r8

import kotlin.coroutines.Continuation

object a_2 {
    @JvmStatic
    fun b(items: List<*>?, scope: h2.h_2?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit handlers are not part of this build")
}
