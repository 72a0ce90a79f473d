package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.NullType

/**
 * Holds either an explicit null or a Double. The create overload is chosen by the argument's
 * static type.
 */
sealed class Variant_NullType_Double {
  data class First(val value: NullType): Variant_NullType_Double()
  data class Second(val value: Double): Variant_NullType_Double()

    companion object {
        @JvmStatic
        fun create(value: NullType): Variant_NullType_Double {
            return First(value)
        }
        @JvmStatic
        fun create(value: Double): Variant_NullType_Double {
            return Second(value)
        }
    }
}
