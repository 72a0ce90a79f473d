package callbacks

import app.callbacks.TaggedFunction2
import com.jalderix.nitro.queueplayer.AudioLookaheadCache

/**
 * Records the media type of each URL the prefetcher opens in [cache]'s mimeTypes, from the
 * response's Content-Type when it names a known audio type, otherwise from the URL's extension
 * (TaggedFunction2 kind 15).
 */
class InputDataSource(private val cache: AudioLookaheadCache) : (String, String?) -> Unit {
  private val recorder = TaggedFunction2(15, cache)

  override fun invoke(uri: String, contentType: String?) {
    recorder.invoke(uri, contentType)
  }
}
