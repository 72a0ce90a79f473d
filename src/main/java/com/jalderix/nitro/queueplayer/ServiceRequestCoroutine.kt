package com.jalderix.nitro.queueplayer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A service request run under a timeout by QueuePlayerCoroutine 1. Kind 1: play the media id a
 * controller asked for (onPlayFromIdRequest, fire-only).
 */
class ServiceRequestCoroutine(
  private val service: PlaybackService?,
  private val mediaId: String?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (kind) {
      1 -> service!!.playFromMediaId(mediaId!!)
      else -> throw IllegalArgumentException("ServiceRequestCoroutine: unknown kind $kind")
    }
    return Unit
  }
}
