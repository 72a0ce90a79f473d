/*
 * Immutable description of one output route: its kind, name, identifier and two flags. It is built
 * by native code through fromCpp.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Describes an audio output route.
 */
@DoNotStrip
@Keep
data class AudioRoute(
  @DoNotStrip
  val kind: AudioRouteKind,
  @DoNotStrip
  val name: String,
  @DoNotStrip
  val identifier: String,
  @DoNotStrip
  val isExternal: Boolean,
  @DoNotStrip
  val isSystemManaged: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudioRoute) return false
    // Every one of the five fields must match for two routes to be equal. Two routes that differ
    // only in name are not equal.
    return Objects.deepEquals(kind, other.kind) &&
      Objects.deepEquals(name, other.name) &&
      Objects.deepEquals(identifier, other.identifier) &&
      Objects.deepEquals(isExternal, other.isExternal) &&
      Objects.deepEquals(isSystemManaged, other.isSystemManaged)
  }

  override fun hashCode(): Int {
    // The hash uses the same five fields as equals, so routes that are equal hash the same.
    return Arrays.deepHashCode(arrayOf(kind, name, identifier, isExternal, isSystemManaged))
  }

  companion object {
    /**
     * Factory used by native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(kind: AudioRouteKind, name: String, identifier: String, isExternal: Boolean, isSystemManaged: Boolean): AudioRoute {
      // Builds the route from the arguments as given, with no check or change.
      return AudioRoute(kind, name, identifier, isExternal, isSystemManaged)
    }
  }
}
