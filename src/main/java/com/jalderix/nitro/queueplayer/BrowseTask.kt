package com.jalderix.nitro.queueplayer

import kotlin.coroutines.Continuation

/**
 * Kind 0, the only one used: the children of browse node [parentId] from the app's onBrowseRequest
 * handler (waiting for the handler if none is registered yet); a null result gives no children.
 */
internal class BrowseTask(
  private val service: PlaybackService,
  private val parentId: String,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (Any?) -> Any? {
  override suspend fun invoke(scope: Any?): Any? = MediaLoader(service, parentId, kind).load()
}
