package search

import androidx.media3.common.MediaItem
import com.jalderix.nitro.queueplayer.MediaItemFactory
import com.jalderix.nitro.queueplayer.MediaSearchRequest
import com.jalderix.nitro.queueplayer.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Kind 22, the only one used: asks the app's onPlayFromSearchRequest handler for the tracks that
 * match [request] (waiting for the handler if none is registered yet) and gives them as media
 * items. A null at either promise level gives no items.
 */
internal class SearchTask(
  private val service: PlaybackService,
  private val request: MediaSearchRequest,
  private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    val handlers = service.playerStateFlows.playFromSearchHandler
    val handler = handlers.value ?: handlers.first { it != null }!!
    val tracks = handler(request).await().await()?.toList() ?: return emptyList<MediaItem>()
    return MediaItemFactory.toMediaItems(service, tracks)
  }
}
