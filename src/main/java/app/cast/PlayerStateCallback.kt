/*
 * One function type serves several player-state sinks, and kind picks the branch: 0 is the state,
 * 1 the position, 2 the duration, 3 the end reason and 4 an error. Any other kind is volume.
 */
package app.cast

import app.player.MediaErrorEvent
import com.jalderix.nitro.queueplayer.cast.RemoteEndReason
import com.jalderix.nitro.queueplayer.cast.RemotePlaybackState

/**
 * Forwards player state, positions, end reasons, errors and volume to the
 * [ChromecastSession]; [kind] selects which.
 */
internal class PlayerStateCallback(
    val session: ChromecastSession,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                val state = arg0 as RemotePlaybackState
                // Any non-idle state marks the session as started, and a later IDLE does not clear
                // the flag.
                if (state != RemotePlaybackState.IDLE) {
                    session.started = true
                }
                session.playbackStateFlow.value = state
            }

            1 -> {
                val positionMs = arg0 as Long
                session.positionMsFlow.value = positionMs
            }

            2 -> {
                val durationMs = arg0 as Long
                session.durationMsFlow.value = durationMs
            }

            3 -> {
                val reason = arg0 as RemoteEndReason
                // trySend never suspends; if the channel cannot accept the value, the value is
                // dropped.
                session.endReasonChannel.trySend(reason)
            }

            4 -> {
                val error = arg0 as MediaErrorEvent
                session.errorChannel.trySend(error)
            }

            else -> {
                // The volume arrives as a Float in 0..1, which is the form
                // CastVolumePlayer.applyVolume passes to its sink.
                val volume = arg0 as Float
                session.setVolume(volume)
            }
        }
    }
}
