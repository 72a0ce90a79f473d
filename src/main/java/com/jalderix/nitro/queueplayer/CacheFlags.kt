package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the audio tap for visualization is built into new engines (configure sets it from
 * visualizationEnabled, default true).
 */
object CacheFlags {
  @JvmField
  val enabled = AtomicBoolean(true)
}
