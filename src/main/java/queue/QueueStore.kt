package queue

import com.jalderix.nitro.queueplayer.ErrorMapping

/**
 * The service's handle on the app's track player: [player] is the TrackPlayer that owns the
 * queue, and [emitError] passes a native error on to it.
 */
class QueueStore(val player: Any, private val onError: (ErrorMapping) -> Unit) {
  fun emitError(error: ErrorMapping) {
    onError(error)
  }
}
