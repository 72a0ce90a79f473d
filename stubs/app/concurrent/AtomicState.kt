// Stand-in for a renamed library internal (an atomic int state): the members this app calls.
package app.concurrent

import java.util.concurrent.atomic.AtomicInteger

class AtomicState(initial: Int) {
    private val value = AtomicInteger(initial)

    fun compareAndSet(expected: Int, newValue: Int): Boolean = value.compareAndSet(expected, newValue)
}
