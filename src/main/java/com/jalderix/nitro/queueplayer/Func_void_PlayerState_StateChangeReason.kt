/*
 * Callback type taking a PlayerState and then a StateChangeReason, in that order.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_PlayerState_StateChangeReason: (PlayerState, StateChangeReason) -> Unit {
  abstract override operator fun invoke(state: PlayerState, reason: StateChangeReason)
}
