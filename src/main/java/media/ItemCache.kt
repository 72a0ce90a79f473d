package media

import androidx.media3.common.MediaItem
import java.util.concurrent.atomic.AtomicReference

/**
 * Media items the service has handed out, by media id. The map is replaced as a whole, so readers
 * always see a consistent snapshot; the service empties it when it is destroyed.
 */
class ItemCache(val capacity: Int) {
  val cachedItems = AtomicReference<Map<String, MediaItem>>(emptyMap())
}
