package remote

import android.content.Intent
import android.view.KeyEvent
import androidx.core.content.IntentCompat
import androidx.media3.common.Player
import com.jalderix.nitro.queueplayer.Anchor
import com.jalderix.nitro.queueplayer.RemoteCommandDeduper

/**
 * Turns ACTION_MEDIA_BUTTON key events into commands on the player that [playerProvider] gives
 * (the session player). A press can arrive twice, as a broadcast to the service and as a session
 * key event: the deduper drops repeats on one path, and [lastHandled] drops the same key event
 * seen again on the other path.
 */
internal class RemoteCommandHandler(
  private val playerProvider: () -> Player?,
  private val deduper: RemoteCommandDeduper = RemoteCommandDeduper(),
) {
  /** Where and when (key event time, uptime ms) the last handled key event came from. */
  @Volatile
  var lastHandled: Anchor? = null
    private set

  @Volatile
  private var lastHandledKeyCode = KeyEvent.KEYCODE_UNKNOWN

  /**
   * True when the intent carried a media key this handler acts on (the press is then consumed,
   * even when it is dropped as a repeat); false leaves the key to the caller's default handling.
   */
  fun handleMediaButton(intent: Intent, channel: RemoteCommandDeduper.Channel): Boolean {
    if (intent.action != Intent.ACTION_MEDIA_BUTTON) return false
    val event = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
      ?: return false
    if (!isHandledKey(event.keyCode)) return false
    val player = playerProvider() ?: return false

    // The same key event delivered through the other path has the same event time.
    val previous = lastHandled
    if (previous != null && previous.channel != channel && previous.uptimeMs == event.eventTime &&
      lastHandledKeyCode == event.keyCode
    ) {
      return true
    }
    if (!deduper.shouldAccept(channel, event.keyCode, event.action, event.eventTime)) {
      deduper.recordDroppedRepeat(channel, event.keyCode, event.action, event.eventTime)
      return true
    }
    deduper.clearLastDroppedRepeat()
    // Commands run on the first key-down; key-up and auto-repeat are consumed.
    if (event.action != KeyEvent.ACTION_DOWN || event.repeatCount > 0) return true
    lastHandledKeyCode = event.keyCode
    lastHandled = Anchor(channel, event.eventTime)
    runCommand(player, event.keyCode)
    return true
  }

  fun onMediaButton(intent: Intent, channel: RemoteCommandDeduper.Channel): Boolean = handleMediaButton(intent, channel)

  private fun isHandledKey(keyCode: Int): Boolean = when (keyCode) {
    KeyEvent.KEYCODE_MEDIA_PLAY,
    KeyEvent.KEYCODE_MEDIA_PAUSE,
    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
    KeyEvent.KEYCODE_HEADSETHOOK,
    KeyEvent.KEYCODE_MEDIA_NEXT,
    KeyEvent.KEYCODE_MEDIA_PREVIOUS,
    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
    KeyEvent.KEYCODE_MEDIA_REWIND,
    KeyEvent.KEYCODE_MEDIA_STOP -> true
    else -> false
  }

  private fun runCommand(player: Player, keyCode: Int) {
    when (keyCode) {
      KeyEvent.KEYCODE_MEDIA_PLAY -> play(player)
      KeyEvent.KEYCODE_MEDIA_PAUSE -> player.pause()
      KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
        if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) player.pause() else play(player)
      KeyEvent.KEYCODE_MEDIA_NEXT -> player.seekToNext()
      KeyEvent.KEYCODE_MEDIA_PREVIOUS -> player.seekToPrevious()
      KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> player.seekForward()
      KeyEvent.KEYCODE_MEDIA_REWIND -> player.seekBack()
      KeyEvent.KEYCODE_MEDIA_STOP -> player.stop()
    }
  }

  /** An idle player is prepared and an ended one starts over before it plays. */
  private fun play(player: Player) {
    when (player.playbackState) {
      Player.STATE_IDLE -> if (player.isCommandAvailable(Player.COMMAND_PREPARE)) player.prepare()
      Player.STATE_ENDED -> if (player.isCommandAvailable(Player.COMMAND_SEEK_TO_DEFAULT_POSITION)) player.seekToDefaultPosition()
    }
    player.play()
  }
}
