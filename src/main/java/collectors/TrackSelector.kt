package collectors

import com.jalderix.nitro.queueplayer.PlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * A collector the service runs over a flow (ServiceConnectCoroutine 2). Kind 4 follows
 * QueuePlayerHolder.sessionEvents, the active remote (cast) session: while one takes over, the
 * service's local player is paused on the main thread so the two do not play at once.
 */
class TrackSelector(@JvmField val kind: Int, @JvmField val owner: Any?) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      4 -> {
        if (value == null) return
        val service = owner as PlaybackService
        withContext(Dispatchers.Main) { service.getPlayer().pause() }
      }
      else -> throw IllegalArgumentException("collectors.TrackSelector: unknown kind $kind")
    }
  }
}
