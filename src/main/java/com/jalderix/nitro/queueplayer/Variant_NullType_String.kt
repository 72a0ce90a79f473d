/*
 * Holds either a NullType or a String as one of two data subclasses; the create overloads choose
 * the subclass from the argument's type.
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_String {
  data class First(val value: NullType): Variant_NullType_String()
  data class Second(val value: String): Variant_NullType_String()

    companion object {
        @JvmStatic
        fun create(value: NullType): Variant_NullType_String {
            return First(value)
        }
        @JvmStatic
        fun create(value: String): Variant_NullType_String {
            return Second(value)
        }
    }
}
