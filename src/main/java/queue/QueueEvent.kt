package queue

/** What a remote session's event channel carries: the position (ms) of a seek the receiver completed. */
typealias QueueEvent = Long
