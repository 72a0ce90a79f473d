// Stand-in for renamed library internals (pooled requests and pending actions): the members this app calls.
package pooling

class IndexTracker {
    var pendingIndex: Int = -1
}

fun interface PendingAction {
    fun perform()
}

fun interface RequestPool {
    fun drain()
}
