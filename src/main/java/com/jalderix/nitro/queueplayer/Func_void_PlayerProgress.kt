/*
 * Single-method callback type receiving a PlayerProgress, assignable from a Kotlin lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_PlayerProgress: (PlayerProgress) -> Unit {
  abstract override operator fun invoke(progress: PlayerProgress)
}
