package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicInteger

/** How many Android Auto / Wear / Assistant controllers are connected to the library session. */
object AutoConnections {
  @JvmField
  val count = AtomicInteger(0)
}
