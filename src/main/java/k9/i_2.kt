package k9

/**
 * A handover event QueuePlayerCoroutine 24 receives: the queue [index] and [positionMs] playback
 * was at when it happened. A null event in that flow means the handover ended.
 */
class i_2(@JvmField val index: Int, @JvmField val positionMs: Long)
