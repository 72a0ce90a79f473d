/*
 * Functional interface for a callback taking an optional now-playing format variant.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

fun interface Func_void_std__optional_std__variant_nitro__NullType__NowPlayingFormat__: (Variant_NullType_NowPlayingFormat?) -> Unit {
  @DoNotStrip
  override fun invoke(format: Variant_NullType_NowPlayingFormat?)
}
