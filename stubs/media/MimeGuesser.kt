// Stand-in for a renamed library internal (MIME type from a URI's file extension): the members this app calls.
package media

import java.util.Locale

object MimeGuesser {
    private val byExtension = mapOf(
        "mp3" to "audio/mpeg",
        "flac" to "audio/flac",
        "ogg" to "audio/ogg",
        "oga" to "audio/ogg",
        "opus" to "audio/opus",
        "wav" to "audio/wav",
        "aac" to "audio/aac",
        "m4a" to "audio/mp4",
        "mp4" to "audio/mp4",
        "m3u8" to "application/x-mpegurl",
    )

    /** The type for the path's extension, ignoring query and fragment; null when unknown. */
    @JvmStatic fun fromUri(uri: String): String? {
        val path = uri.substringBefore('#').substringBefore('?')
        val extension = path.substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)
        return byExtension[extension]
    }
}
