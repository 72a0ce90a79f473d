/*
 * Lets a plain Kotlin lambda serve as a PlaybackError callback by delegation.
 */
package com.jalderix.nitro.queueplayer

class Func_void_PlaybackError_java(private val function: (error: PlaybackError) -> Unit): Func_void_PlaybackError {

  override fun invoke(error: PlaybackError) {
    return function.invoke(error)
  }
}
