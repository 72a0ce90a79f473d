package commands

import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * A transport command for the cast receiver, chosen by kind as PlayerCommandTask sends them:
 * 21 next in the queue, 19 previous, 24 (and any other) stop.
 */
class CommandResultCallback(private val kind: Int) : (RemoteMediaClient) -> Any? {
  override fun invoke(client: RemoteMediaClient): Any? = when (kind) {
    21 -> client.queueNext(null)
    19 -> client.queuePrev(null)
    else -> client.stop()
  }
}
