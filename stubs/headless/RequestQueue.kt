// Stand-in for React Native's HeadlessJsTaskContext (renamed): the members this app calls.
package headless

import com.facebook.react.bridge.ReactContext
import java.util.TreeMap
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class RequestQueue {
    val counter = AtomicInteger()
    private val pending = TreeMap<Int, QueueItem>()

    /** Listeners told about the tasks of this context. */
    @JvmField
    val eventListeners = CopyOnWriteArraySet<BridgeCallbacks>()

    /**
     * Holds the task under its sequence number until it runs.
     */
    @Synchronized
    fun enqueue(item: QueueItem, sequenceNumber: Int) {
        pending[sequenceNumber] = item
    }

    fun register(listener: BridgeCallbacks) {
        eventListeners.add(listener)
    }

    companion object {
        /** One queue per React context; com.facebook.react.uimanager.B_2.s hands them out. */
        @JvmField
        val instances = WeakHashMap<ReactContext, RequestQueue>()
    }
}
