// Stand-in for a renamed UI-toolkit suspend block (a compiled suspend function of no arguments).
package Z

import kotlin.coroutines.Continuation

interface T_2 {
    /** Runs the block; COROUTINE_SUSPENDED or the result. */
    fun invoke(completion: Continuation<Any?>): Any?
}
