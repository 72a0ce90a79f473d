// Stand-in for a renamed UI-toolkit helper that runs a block with the value a reader gives: the members this app calls.
package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object StateCollection {
    /** Runs [block] with [reader]'s current value; COROUTINE_SUSPENDED or the result. */
    @JvmStatic
    fun awaitState(reader: () -> Any?, block: suspend (Any?) -> Any?, completion: Continuation<Any?>): Any? =
        suspend { block(reader()) }.startCoroutineUninterceptedOrReturn(completion)
}
