package mime

import androidx.media3.common.MimeTypes
import java.util.Locale

/** Guesses a media type from the file extension of a URL's path. */
object MimeTypeGuesser {
  /** Null when the path has no extension or one not listed here. Query and fragment are ignored. */
  @JvmStatic
  fun fromUrl(url: String): String? {
    val name = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
    if (!name.contains('.')) return null
    return when (name.substringAfterLast('.').lowercase(Locale.ROOT)) {
      "mp3" -> MimeTypes.AUDIO_MPEG
      "m4a", "m4b", "mp4" -> MimeTypes.AUDIO_MP4
      "aac" -> "audio/aac"
      "flac" -> MimeTypes.AUDIO_FLAC
      "ogg", "oga" -> MimeTypes.AUDIO_OGG
      "opus" -> MimeTypes.AUDIO_OPUS
      "wav" -> MimeTypes.AUDIO_WAV
      "m3u8" -> MimeTypes.APPLICATION_M3U8
      "mpd" -> MimeTypes.APPLICATION_MPD
      else -> null
    }
  }
}
