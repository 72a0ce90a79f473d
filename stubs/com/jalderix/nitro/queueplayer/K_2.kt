// Stand-in for an R8-merged library helper (K_2) holding a set of listeners: PlaybackAction 16 removes one from r.
package com.jalderix.nitro.queueplayer

import listeners.Listener
import java.util.concurrent.CopyOnWriteArraySet

class K_2 {
  @JvmField
  val r: MutableSet<Listener> = CopyOnWriteArraySet()
}
