package com.jalderix.nitro.queueplayer

/**
 * A handover event QueuePlayerCoroutine 24 receives: the queue [index] and [positionMs] playback
 * was at when it happened. A null event in that flow means the handover ended.
 */
class HandoverEvent(@JvmField val index: Int, @JvmField val positionMs: Long)
