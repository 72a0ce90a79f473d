/*
 * Immutable description of a discovered cast receiver, built by native code through the static
 * factory below. It carries protocol, display name, icon hint, nested capabilities, version and
 * model name, and equality and hashing compare every field by value.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastReceiver(
  val id: String,
  val castProtocol: CastProtocol,
  val name: String,
  val iconHint: CastDeviceKind,
  val capabilities: CastReceiverCapabilities,
  val protocolVersion: String,
  val modelName: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastReceiver) return false
    // Objects.deepEquals falls back to equals for non-array values, so this compares field by
    // field, and two receivers differing only in modelName are unequal.
    return Objects.deepEquals(id, other.id) && Objects.deepEquals(castProtocol, other.castProtocol) &&
      Objects.deepEquals(name, other.name) && Objects.deepEquals(iconHint, other.iconHint) &&
      Objects.deepEquals(capabilities, other.capabilities) &&
      Objects.deepEquals(protocolVersion, other.protocolVersion) &&
      Objects.deepEquals(modelName, other.modelName)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(id, castProtocol, name, iconHint, capabilities, protocolVersion, modelName))
  }

  companion object {
    // Called from native code only.
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(id: String, castProtocol: CastProtocol, name: String, iconHint: CastDeviceKind, capabilities: CastReceiverCapabilities, protocolVersion: String, modelName: String): CastReceiver {
      return CastReceiver(id, castProtocol, name, iconHint, capabilities, protocolVersion, modelName)
    }
  }
}
