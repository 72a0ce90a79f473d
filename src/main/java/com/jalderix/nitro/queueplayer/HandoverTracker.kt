package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * What QueuePlayerCoroutine 24 keeps between handover events: the saved position [positionMs] (ms)
 * and queue index [index] (-1 for none) of [player], the scope [scope] its follow-up job runs in
 * and that job [job].
 */
class HandoverTracker(
  @JvmField var positionMs: Long,
  @JvmField var index: Int,
  @JvmField val player: TrackPlayer,
  @JvmField val scope: CoroutineScope?,
  @JvmField var job: Job?,
)
