package mediainfo

import android.net.Uri
import castmedia.CastMediaSession
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import mime.MimeTypeGuesser
import queue.QueueItem

/** Maps a queue track to the media description a cast receiver loads. */
object MediaInfoMapper {
    /**
     * The receiver fetches the track itself, so the content URL is the track URL when it is an
     * http(s) URL, else, when [mediaBaseUrl] is set, the URL under it at which [session] serves the
     * local file, else the URL as given.
     * Title, artist, album, artwork and duration go into the metadata; the track id (or URL) is the
     * entity.
     */
    @JvmStatic
    fun toMediaInfo(item: QueueItem, session: CastMediaSession, mediaBaseUrl: String?): MediaInfo {
        val url = item.url
        val contentType = MimeTypeGuesser.fromUrl(url) ?: "audio/*"
        val contentUrl = when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            mediaBaseUrl != null -> session.urlFor(Uri.parse(url).path ?: url, contentType, mediaBaseUrl)
            else -> url
        }
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        item.title?.let { metadata.putString(MediaMetadata.KEY_TITLE, it) }
        item.artist?.let { metadata.putString(MediaMetadata.KEY_ARTIST, it) }
        item.album?.let { metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, it) }
        item.artworkUrl?.let { metadata.addImage(WebImage(Uri.parse(it))) }
        val builder = MediaInfo.Builder(contentUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(contentType)
            .setMetadata(metadata)
            .setEntity(item.id ?: url)
        item.duration?.let { if (it > 0) builder.setStreamDuration((it * 1000).toLong()) }
        return builder.build()
    }
}
