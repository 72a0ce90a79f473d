package P0

import com.jalderix.nitro.queueplayer.TrackPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * What QueuePlayerCoroutine 24 keeps between handover events: the saved position [a] (ms) and
 * queue index [b] (-1 for none) of [c], the scope [d] its follow-up job runs in and that job [e].
 */
class a_2(
  @JvmField var a: Long,
  @JvmField var b: Int,
  @JvmField val c: TrackPlayer,
  @JvmField val d: CoroutineScope?,
  @JvmField var e: Job?,
)
