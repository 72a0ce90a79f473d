/*
 * Wraps a NullType or a String in the matching case of Variant_NullType_String.
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.NullType

// Helper functions for creating variant instances
class VariantNullTypeStringFactory {
  /**
   * The overload is chosen at compile time from the argument's static type.
   */
  fun create(value: NullType): Variant_NullType_String = Variant_NullType_String.First(value)
  fun create(value: String): Variant_NullType_String = Variant_NullType_String.Second(value)
}
