package queue

/**
 * What the queue knows for one index: a holder, so that "known, but no value" (QueueEntry(null))
 * differs from "nothing known" (a null entry). ExoQueuePlayer2.mediaItemProvider hands these out
 * for the replay gain of the current item.
 */
class QueueEntry<out T>(val value: T)
