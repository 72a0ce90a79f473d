// Stand-in for an R8-merged helper (androidx.media3.exoplayer.source.chunk.a_2): kind 13, the playback notification's id provider, which is what PlaybackService uses.
package androidx.media3.exoplayer.source.chunk

import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

/** Gives every session's notification media3's default notification id. */
class a_2(val kind: Int) : DefaultMediaNotificationProvider.NotificationIdProvider {
    override fun getNotificationId(mediaSession: MediaSession): Int = DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID
}
