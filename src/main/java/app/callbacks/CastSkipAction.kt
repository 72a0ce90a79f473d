package app.callbacks

import app.cast.ChromecastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Jumps the cast receiver's queue to [index] (PlayerCommand 4 and the session's skip to an item;
 * kind 3 is the only one used): the receiver's item id for that index, looked up on the session.
 */
class CastSkipAction(
  private val session: ChromecastSession,
  private val index: Int,
  private val kind: Int,
) : (RemoteMediaClient) -> Any? {
  override fun invoke(client: RemoteMediaClient): Any? = client.queueJumpToItem(session.getItemIdAt(index), null)
}
