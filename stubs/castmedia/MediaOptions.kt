// Stand-in for the Cast SDK's CastMediaOptions: the members this app calls.
package castmedia

import com.google.android.gms.cast.framework.media.NotificationOptions

/** Media options: the media intent receiver class, activity and notification settings. */
class MediaOptions(
    val mediaIntentReceiverClassName: String,
    val expandedControllerActivityClassName: String?,
    val imagePicker: Any?,
    val notificationOptions: NotificationOptions?,
    flag1: Boolean,
    flag2: Boolean,
)
