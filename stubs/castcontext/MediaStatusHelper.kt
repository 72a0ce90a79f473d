// Stand-in for the Cast SDK's internal media status reader: the members this app calls.
package castcontext

import com.google.android.gms.cast.MediaStatus

class MediaStatusHelper(private val status: MediaStatus) {
    /** The receiver's player state (MediaStatus.PLAYER_STATE_*). */
    val state: Int
        get() = status.playerState
}
