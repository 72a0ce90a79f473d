package mediainfo

import android.net.Uri
import castmedia.CastMediaSession
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import queue.QueueItem

/** Maps a queue track to the media description a cast receiver loads. */
object MediaInfoMapper {
    /**
     * The receiver fetches the track itself, so the content URL is the track URL when it is an
     * http(s) URL, else [mediaBaseUrl] joined with its path when one is set, else the URL as given.
     * Title, artist, album, artwork and duration go into the metadata; the track id (or URL) is the
     * entity.
     */
    @JvmStatic
    fun toMediaInfo(item: QueueItem, session: CastMediaSession, mediaBaseUrl: String?): MediaInfo {
        val url = item.url
        val contentUrl = when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            mediaBaseUrl != null -> mediaBaseUrl.trimEnd('/') + "/" + (Uri.parse(url).path ?: url).trimStart('/')
            else -> url
        }
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        item.title?.let { metadata.putString(MediaMetadata.KEY_TITLE, it) }
        item.artist?.let { metadata.putString(MediaMetadata.KEY_ARTIST, it) }
        item.album?.let { metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, it) }
        item.artworkUrl?.let { metadata.addImage(WebImage(Uri.parse(it))) }
        val builder = MediaInfo.Builder(contentUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(contentTypeOf(contentUrl))
            .setMetadata(metadata)
            .setEntity(item.id ?: url)
        item.duration?.let { if (it > 0) builder.setStreamDuration((it * 1000).toLong()) }
        return builder.build()
    }

    private fun contentTypeOf(url: String): String =
        when (Uri.parse(url).lastPathSegment?.substringAfterLast('.', "")?.lowercase()) {
            "mp3" -> "audio/mpeg"
            "m4a", "mp4", "aac" -> "audio/mp4"
            "flac" -> "audio/flac"
            "ogg", "opus" -> "audio/ogg"
            "wav" -> "audio/wav"
            else -> "audio/*"
        }
}
