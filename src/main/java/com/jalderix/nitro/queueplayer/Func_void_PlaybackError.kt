/*
 * Callback type taking one PlaybackError, usable as a Kotlin lambda or function value.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_PlaybackError: (PlaybackError) -> Unit {
  abstract override operator fun invoke(error: PlaybackError)
}
