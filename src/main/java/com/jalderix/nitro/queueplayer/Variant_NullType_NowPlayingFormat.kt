/*
 * Holds either a NullType or a NowPlayingFormat as one of two data subclasses; the static create
 * overloads choose the subclass from the argument's type.
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NowPlayingFormat {
  data class First(val value: NullType): Variant_NullType_NowPlayingFormat()
  data class Second(val value: NowPlayingFormat): Variant_NullType_NowPlayingFormat()

    companion object {
        @JvmStatic
        fun create(value: NullType): Variant_NullType_NowPlayingFormat {
            return First(value)
        }
        @JvmStatic
        fun create(value: NowPlayingFormat): Variant_NullType_NowPlayingFormat {
            return Second(value)
        }
    }
}
