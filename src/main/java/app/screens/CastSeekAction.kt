package app.screens

import app.cast.ChromecastSession
import com.google.android.gms.cast.MediaSeekOptions

/**
 * Seeks the cast receiver to [positionMs] (PlayerCommand 0 while casting; kind 1 is the only one
 * used). Runs on the main thread, where the session posts it.
 */
class CastSeekAction(
  private val session: ChromecastSession,
  private val positionMs: Long,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    session.runPlayerCommand("seek", null) { client ->
      client.seek(MediaSeekOptions.Builder().setPosition(positionMs).build())
    }
  }
}
