// Stand-in for React Native's HeadlessJsTaskContext (renamed): the members this app calls.
package headless

import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger

class QueueItem

class RequestQueue {
    val counter = AtomicInteger()
    private val pending = TreeMap<Int, QueueItem>()

    /**
     * Holds the task under its sequence number until it runs.
     */
    @Synchronized
    fun enqueue(item: QueueItem, sequenceNumber: Int) {
        pending[sequenceNumber] = item
    }
}
