package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

/**
 * Creates a [Variant_NullType_NowPlayingFormat] from all possible cases.
 */
@Keep
@DoNotStrip
class VariantNullTypeNowPlayingFormatFactory {
  /**
   * Create an instance of [Variant_NullType_NowPlayingFormat] using the [value] of type [NullType].
   */
  @Suppress("USELESS_CAST")
  fun create(value: NullType): Variant_NullType_NowPlayingFormat = Variant_NullType_NowPlayingFormat.First(value) as Variant_NullType_NowPlayingFormat
  /**
   * Create an instance of [Variant_NullType_NowPlayingFormat] using the [value] of type [NowPlayingFormat].
   */
  @Suppress("USELESS_CAST")
  fun create(value: NowPlayingFormat): Variant_NullType_NowPlayingFormat = Variant_NullType_NowPlayingFormat.Second(value) as Variant_NullType_NowPlayingFormat
}
