/*
 * Adapts a Kotlin lambda to the now-playing format function interface, calling it with the
 * nullable variant unchanged.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class Func_void_std__optional_std__variant_nitro__NullType__NowPlayingFormat___java(
  private val function: (Variant_NullType_NowPlayingFormat?) -> Unit
): Func_void_std__optional_std__variant_nitro__NullType__NowPlayingFormat__ {
  override fun invoke(format: Variant_NullType_NowPlayingFormat?) {
    return this.function(format)
  }
}
