package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.media3.session.MediaSessionService

/**
 * Pauses every session of [service] when audio is about to become noisy (headphones unplugged,
 * a Bluetooth sink lost). [kind] 4 is this receiver's kind, the only one the service registers.
 */
class NoisyReceiver(val kind: Int, private val service: MediaSessionService) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action != AudioManager.ACTION_AUDIO_BECOMING_NOISY) return
    for (session in service.sessions) {
      session.player.pause()
    }
  }
}
