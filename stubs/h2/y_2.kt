// Stand-in for a renamed UI-toolkit handler (h2.y_2): b runs it in a scope.
package h2

import kotlin.coroutines.Continuation

interface y_2 {
    companion object {
        @JvmStatic
        fun b(handler: y_2?, scope: J_2?, completion: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("UI toolkit handlers are not part of this build")
    }
}
