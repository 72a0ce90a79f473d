// Stand-in for the UI toolkit's pointer-input handler (renamed pointer.*): the members PlayerCoroutine uses.
package pointer

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

class PointerEventHandler {
    /** The coroutine waiting for the next pointer event, if any. */
    var awaiter: Continuation<Any?>? = null
}

/** A wait for a pointer event ran out after [time] ms. */
class EventTimeoutException(val time: Long) : CancellationException("Timed out waiting for $time ms")
