/*
 * Wraps a NullType or a Double in the matching Variant_NullType_Double case, First or Second.
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.NullType

class NullOrDoubleVariantFactory {
  fun create(value: NullType): Variant_NullType_Double = Variant_NullType_Double.First(value)
  fun create(value: Double): Variant_NullType_Double = Variant_NullType_Double.Second(value)
}
