package l9

import androidx.media3.common.Player

/**
 * A position ticker: QueuePlayerCoroutine 25 calls [b] every five seconds while [c] plays, and
 * each tick hands the player's current position (ms) to [a].
 */
class m_2(@JvmField val a: (Long) -> Unit, @JvmField val c: Player) {
  fun b() {
    a(c.currentPosition)
  }
}
