package callbacks

import com.jalderix.nitro.queueplayer.AudioLookaheadCache
import java.util.Locale
import mime.MimeTypeGuesser

/**
 * Records the media type of each URL the prefetcher opens in [cache]'s mimeTypes, from the
 * response's Content-Type when it names a known audio type, otherwise from the URL's extension.
 */
class InputDataSource(private val cache: AudioLookaheadCache) : (String, String?) -> Unit {
  override fun invoke(uri: String, contentType: String?) {
    // "Audio/MPEG; charset=x" becomes "audio/mpeg"; unknown or empty types give null.
    val normalized = contentType?.takeIf { it.isNotEmpty() }
      ?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT)
      ?.takeIf { it in AUDIO_TYPES }
    val mime = normalized ?: MimeTypeGuesser.fromUrl(uri)
    // With no type found, the map is left untouched for this URL.
    if (mime != null) {
      cache.mimeTypes[uri] = mime
    }
  }

  private companion object {
    val AUDIO_TYPES = setOf(
      "application/ogg", "audio/wav", "audio/wave", "audio/x-wav", "audio/x-m4a", "audio/aac",
      "audio/mp4a-latm", "audio/mp4", "audio/ogg", "audio/opus", "audio/flac", "audio/x-flac",
      "audio/mpeg", "application/x-mpegurl", "application/vnd.apple.mpegurl",
    )
  }
}
