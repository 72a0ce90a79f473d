/*
 * Wraps a two-argument Kotlin lambda as the state-change callback, forwarding state and then
 * reason without altering either.
 */
package com.jalderix.nitro.queueplayer

class Func_void_PlayerState_StateChangeReason_java(private val function: (state: PlayerState, reason: StateChangeReason) -> Unit): Func_void_PlayerState_StateChangeReason {

  override fun invoke(state: PlayerState, reason: StateChangeReason) {
    return function.invoke(state, reason)
  }
}
