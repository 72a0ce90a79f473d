package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A subscription identified by [id], together with the [processor] it uses and
 * a flag telling whether it has been [disposed].
 */
internal data class Subscription(
  val id: Long,
  val processor: FftSpectrumAnalyzer,
  val disposed: AtomicBoolean,
)
