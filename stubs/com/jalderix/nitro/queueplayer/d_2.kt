// Stand-in for an R8-merged library helper (d_2) holding a set of listeners: PlaybackAction 14 removes one from b.
package com.jalderix.nitro.queueplayer

import listeners.Listener
import java.util.concurrent.CopyOnWriteArraySet

class d_2 {
  @JvmField
  val b: MutableSet<Listener> = CopyOnWriteArraySet()
}
