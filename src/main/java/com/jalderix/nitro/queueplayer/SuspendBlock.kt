package com.jalderix.nitro.queueplayer

import app.screens.o8_2
import kotlin.coroutines.Continuation

/**
 * Kind 4, the only one used: launched on a predictive back gesture while the tooltip [state] is
 * shown; it dismisses the tooltip.
 */
internal class SuspendBlock(
  private val state: o8_2,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (Any?) -> Any? {
  override suspend fun invoke(scope: Any?): Any? {
    state.a()
    return Unit
  }
}
