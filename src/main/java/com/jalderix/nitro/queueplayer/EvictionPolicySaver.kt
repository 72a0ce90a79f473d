package com.jalderix.nitro.queueplayer

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the lookahead cache's eviction policy in the "rnqp_lookahead_cache" preferences, where
 * the next configure reads it back (DispatchedTask 6). Kind 1 is the only one used.
 */
internal class EvictionPolicySaver(
  @Suppress("UNUSED_PARAMETER") player: TrackPlayer,
  private val context: Context,
  private val policy: EvictionPolicy,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    context.getSharedPreferences("rnqp_lookahead_cache", Context.MODE_PRIVATE)
      .edit()
      .putString("eviction_policy", policy.name)
      .apply()
  }
}
