package com.jalderix.nitro.queueplayer

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes lookahead cache directories left renamed aside ("audio_lookahead.deleting-...") by an
 * earlier run that ended before deleting them; ones being deleted now are left alone. Kind 8 is
 * the only one used (DispatchedTask 6).
 */
internal class LeftoverCacheCleanup(
  private val context: Context,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val leftovers = context.cacheDir.listFiles { file ->
      file.name.startsWith("audio_lookahead.deleting-") && file.absolutePath !in TrackPlayer.pendingDeletions
    } ?: return
    for (dir in leftovers) runCatching { dir.deleteRecursively() }
  }
}
