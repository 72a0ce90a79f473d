/*
 * Converts between Media3 items and Cast queue items in both directions, so a Media3 Cast player
 * can build a remote queue and read it back. toMediaQueueItem packs the URI (or the media id),
 * title, artist and album into a buffered music-track MediaInfo that autoplays. toMediaItem reads
 * the same metadata keys, the first image and the content id back out.
 */
package app.cast

import android.net.Uri
import androidx.media3.cast.MediaItemConverter
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage

@UnstableApi
class CastMediaItemConverter : MediaItemConverter {

    /**
     * A queue item with no media or no metadata still converts: it yields null title, artist and
     * album and an empty media id, and nothing is thrown.
     */
    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val mediaInfo: MediaInfo? = mediaQueueItem.media
        val castMeta: com.google.android.gms.cast.MediaMetadata? = mediaInfo?.metadata

        val metadataBuilder = MediaMetadata.Builder()
            .setTitle(castMeta?.getString("com.google.android.gms.cast.metadata.TITLE"))
            .setArtist(castMeta?.getString("com.google.android.gms.cast.metadata.ARTIST"))
            .setAlbumTitle(castMeta?.getString("com.google.android.gms.cast.metadata.ALBUM_TITLE"))

        // Only the first image becomes the artwork, and with no images the artwork URI is left
        // unset.
        val firstImage: WebImage? = castMeta?.images?.firstOrNull()
        val artworkUri: Uri? = firstImage?.url
        if (artworkUri != null) {
            metadataBuilder.setArtworkUri(artworkUri)
        }

        val mediaMetadata: MediaMetadata = metadataBuilder.build()

        val sourceId: String = mediaInfo?.contentId ?: ""

        val builder = MediaItem.Builder().setMediaId(sourceId)
        // An empty content id sets no URI, so the item gets no local configuration; for example,
        // contentId null gives mediaId "" and no URI.
        if (sourceId.isNotEmpty()) {
            builder.setUri(sourceId)
        }

        return builder
            .setMediaMetadata(mediaMetadata)
            .build()
    }

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        // The URI wins over the media id, and toMediaItem later returns it as both the media id
        // and the URI.
        val id: String = mediaItem.localConfiguration?.uri?.toString()
            ?: mediaItem.mediaId

        // Cast metadata type 3: music track.
        val metadata = com.google.android.gms.cast.MediaMetadata(3)
        mediaItem.mediaMetadata.title?.let { metadata.putString("com.google.android.gms.cast.metadata.TITLE", it.toString()) }
        mediaItem.mediaMetadata.artist?.let { metadata.putString("com.google.android.gms.cast.metadata.ARTIST", it.toString()) }
        mediaItem.mediaMetadata.albumTitle?.let { metadata.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", it.toString()) }

        // The content type is a generic binary type and the duration is unknown, so neither gives
        // the receiver a real value.
        val mediaInfo = MediaInfo.Builder(id)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("application/octet-stream").setMetadata(metadata)
            .setStreamDuration(MediaInfo.UNKNOWN_DURATION).build()

        return com.google.android.gms.cast.MediaQueueItem.Builder(mediaInfo)
            .also {
                // Each queued item is marked to start playing by itself when the queue reaches it.
                it.setAutoplay(true)
            }
            .build()
    }
}
