package app.common

/** The queue's entry for one index (DispatchFunction 10 builds it for a replay gain). */
typealias ValueHolder = queue.QueueEntry<Any?>
