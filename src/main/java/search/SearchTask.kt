package search

import androidx.media3.common.MediaItem
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.queueplayer.BrowseItem
import com.jalderix.nitro.queueplayer.MediaItemFactory
import com.jalderix.nitro.queueplayer.MediaSearchRequest
import com.jalderix.nitro.queueplayer.PlaybackService
import com.jalderix.nitro.queueplayer.playFromSearchHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Kind 22: asks the app's onPlayFromSearchRequest handler for the tracks that match the request
 * (waiting for the handler if none is registered yet) and gives them as media items. A null at
 * either promise level gives no items.
 * Kind 2: runs a controller's search query through the app's onSearchRequest handler and gives the
 * browse items it finds.
 */
internal class SearchTask private constructor(
  private val target: Any?,
  private val request: Any?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

  constructor(service: PlaybackService, request: MediaSearchRequest, kind: Int) :
    this(service as Any?, request as Any?, kind)

  // The argument order QueueServiceSuspendLambda builds it in: handler, query, continuation (unused
  // here), kind.
  constructor(handler: (Any?) -> Any?, query: String, completion: Continuation<*>?, kind: Int) :
    this(handler as Any?, query as Any?, kind)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: CoroutineScope): Any? {
    if (kind == 2) {
      val handler = target as (String) -> Promise<Promise<Array<BrowseItem>>>
      return handler(request as String).await().await().toList()
    }
    val service = target as PlaybackService
    val handlers = service.playerStateFlows.playFromSearchHandler
    val handler = handlers.value ?: handlers.first { it != null }!!
    val tracks = handler(request as MediaSearchRequest).await().await()?.toList() ?: return emptyList<MediaItem>()
    return MediaItemFactory.toMediaItems(service, tracks)
  }
}
