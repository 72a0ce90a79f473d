package search

import android.os.Bundle
import android.provider.MediaStore
import com.jalderix.nitro.queueplayer.MediaSearchOrigin
import com.jalderix.nitro.queueplayer.MediaSearchRequest
import com.jalderix.nitro.queueplayer.MediaSearchType

/** Builds the app's search request from a controller's voice-search query and its Android extras. */
object MediaSearchRequests {
  /**
   * [query] with the focus (artist, album, song, playlist, genre) and the named fields of the
   * MediaStore search extras; a missing or unknown focus leaves the type unset.
   */
  @JvmStatic
  fun fromExtras(extras: Bundle?, query: String): MediaSearchRequest {
    val type = when (extras?.getString(MediaStore.EXTRA_MEDIA_FOCUS)) {
      MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE -> MediaSearchType.ARTIST
      MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE -> MediaSearchType.ALBUM
      MediaStore.Audio.Media.ENTRY_CONTENT_TYPE -> MediaSearchType.SONG
      MediaStore.Audio.Playlists.ENTRY_CONTENT_TYPE -> MediaSearchType.PLAYLIST
      MediaStore.Audio.Genres.ENTRY_CONTENT_TYPE -> MediaSearchType.GENRE
      else -> null
    }
    return MediaSearchRequest(
      query = query,
      type = type,
      artist = extras?.getString(MediaStore.EXTRA_MEDIA_ARTIST),
      album = extras?.getString(MediaStore.EXTRA_MEDIA_ALBUM),
      song = extras?.getString(MediaStore.EXTRA_MEDIA_TITLE),
      playlist = extras?.getString(MediaStore.EXTRA_MEDIA_PLAYLIST),
      genre = extras?.getString(MediaStore.EXTRA_MEDIA_GENRE),
      origin = MediaSearchOrigin.ANDROID_ASSISTANT,
      reference = null,
      playShuffled = null,
      playbackRepeatMode = null,
      resumePlayback = null,
      playbackSpeed = null,
      releaseDate = null,
      playbackQueueLocation = null,
    )
  }
}
