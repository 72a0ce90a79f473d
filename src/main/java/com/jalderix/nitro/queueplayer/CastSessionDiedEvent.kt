/*
 * Event naming the receiver whose cast session ended and why, created from native code and
 * compared by both fields.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastSessionDiedEvent(
  val receiverId: String,
  val reason: CastSessionEndReason
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastSessionDiedEvent) return false
    return Objects.deepEquals(receiverId, other.receiverId) && Objects.deepEquals(reason, other.reason)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(receiverId, reason))
  }

  companion object {
    // Called from native code only.
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(receiverId: String, reason: CastSessionEndReason): CastSessionDiedEvent {
      return CastSessionDiedEvent(receiverId, reason)
    }
  }
}
