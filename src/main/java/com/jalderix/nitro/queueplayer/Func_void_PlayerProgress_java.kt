/*
 * Adapts a Kotlin lambda to the PlayerProgress callback by calling it with the unchanged value on
 * invoke.
 */
package com.jalderix.nitro.queueplayer

class Func_void_PlayerProgress_java(private val function: (progress: PlayerProgress) -> Unit): Func_void_PlayerProgress {

  override fun invoke(progress: PlayerProgress) {
    return function.invoke(progress)
  }
}
