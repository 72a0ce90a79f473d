// Stand-in for a renamed server-library helper that copies a receive channel into a writer: the members this app calls.
package Wa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel

object h_2 {
    /** Copies up to [limit] items of [source] into [writer]'s channel. Not available in this build. */
    @JvmStatic
    fun a(source: ReceiveChannel<Any?>, limit: Long, writer: Ya.b_2, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("server library channel copy is not part of this build")
}
