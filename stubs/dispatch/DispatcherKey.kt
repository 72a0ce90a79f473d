// Stand-in for a renamed library holder of an event flow: the members this app reads.
package dispatch

import kotlinx.coroutines.flow.MutableSharedFlow

object DispatcherKey {
    @JvmField
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
