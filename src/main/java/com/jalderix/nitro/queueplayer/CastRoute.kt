/*
 * Value record for a route to a cast receiver, keyed by receiverId, with the same protocol, name,
 * icon hint, capabilities and version as a receiver but no model name. Native code creates it
 * through the static factory, and equality and hashing use all six fields.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastRoute(
  val castProtocol: CastProtocol,
  val receiverId: String,
  val name: String,
  val iconHint: CastDeviceKind,
  val capabilities: CastReceiverCapabilities,
  val protocolVersion: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastRoute) return false
    // A receiver with matching fields is still unequal to a route, because the type check above
    // rejects anything that is not a CastRoute.
    return Objects.deepEquals(castProtocol, other.castProtocol) && Objects.deepEquals(receiverId, other.receiverId) &&
      Objects.deepEquals(name, other.name) && Objects.deepEquals(iconHint, other.iconHint) &&
      Objects.deepEquals(capabilities, other.capabilities) &&
      Objects.deepEquals(protocolVersion, other.protocolVersion)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(castProtocol, receiverId, name, iconHint, capabilities, protocolVersion))
  }

  companion object {
    // Called from native code only.
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(castProtocol: CastProtocol, receiverId: String, name: String, iconHint: CastDeviceKind, capabilities: CastReceiverCapabilities, protocolVersion: String): CastRoute {
      return CastRoute(castProtocol, receiverId, name, iconHint, capabilities, protocolVersion)
    }
  }
}
