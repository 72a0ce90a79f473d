// Stand-in for an R8-merged library helper (i0_2) holding a set of listeners: PlaybackAction 17 removes one from c.
package com.jalderix.nitro.queueplayer

import listeners.Listener
import java.util.concurrent.CopyOnWriteArraySet

class i0_2 {
  @JvmField
  val c: MutableSet<Listener> = CopyOnWriteArraySet()
}
