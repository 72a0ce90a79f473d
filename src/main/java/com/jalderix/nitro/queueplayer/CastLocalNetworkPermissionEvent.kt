/*
 * Wraps one local network permission state in an event value whose equality and hash depend only
 * on that state.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Event carrying the current [CastLocalNetworkPermission] state.
 */
data class CastLocalNetworkPermissionEvent(
  @DoNotStrip
  @Keep
  val state: CastLocalNetworkPermission
) {
  /**
   * Two events are equal exactly when their states compare equal under Objects.deepEquals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastLocalNetworkPermissionEvent) return false
    return Objects.deepEquals(state, other.state)
  }

  /**
   * Hashes the single state through a one-element array, which keeps it consistent with equals.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(state))
  }

  @DoNotStrip
  @Keep
  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(state: CastLocalNetworkPermission): CastLocalNetworkPermissionEvent {
      return CastLocalNetworkPermissionEvent(state)
    }
  }
}
