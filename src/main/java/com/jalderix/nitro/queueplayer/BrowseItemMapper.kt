package com.jalderix.nitro.queueplayer

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/**
 * Converts Nitro [BrowseItem] data objects into Media3 [MediaItem] objects
 * for use in library callback results.
 */
object BrowseItemMapper {

	/**
	 * Maps a [BrowseItem] to a Media3 [MediaItem].
	 */
	fun toMediaItem(item: BrowseItem): MediaItem {
		// Title is always set, even when empty. The other text fields are skipped when empty.
		val metaBuilder = MediaMetadata.Builder()
			.setTitle(item.title)

		// Optional fields — set only when non-null and non-empty
		item.subtitle?.takeIf { it.isNotEmpty() }?.let {
			metaBuilder.setSubtitle(it)
		}

		item.artworkUrl?.takeIf { it.isNotEmpty() }?.let { artworkPath ->
			val uri = ArtworkContentProvider.getArtworkUri(Uri.parse(artworkPath))
			metaBuilder.setArtworkUri(uri)
		}

		// Set browsable / playable flags based on children and playable
		metaBuilder
			.setIsBrowsable(item.hasChildren == true)
			.setIsPlayable(item.playable)
			.setMediaType(
				when {
					// A null hasChildren counts as false. Playable leaves are music and browsable
					// non-playable items are folders. Items that are both or neither are mixed.
					item.playable && item.hasChildren != true -> MediaMetadata.MEDIA_TYPE_MUSIC
					item.hasChildren == true && !item.playable -> MediaMetadata.MEDIA_TYPE_FOLDER_MIXED
					else -> MediaMetadata.MEDIA_TYPE_MIXED
				}
			)

		return MediaItem.Builder()
			.setMediaId(item.id)
			.setMediaMetadata(metaBuilder.build())
			.build()
	}
}
