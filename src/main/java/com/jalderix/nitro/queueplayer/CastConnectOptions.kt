/*
 * Wraps one password string for a cast connection, built from native code via fromCpp, with
 * equality decided by that string alone.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastConnectOptions(
  val password: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastConnectOptions) return false
    return Objects.deepEquals(password, other.password)
  }

  override fun hashCode(): Int {
    // With a single element, deepHashCode returns 31 plus password.hashCode().
    return Arrays.deepHashCode(arrayOf<Any?>(password))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(password: String): CastConnectOptions {
      return CastConnectOptions(password)
    }
  }
}
