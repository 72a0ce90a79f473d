/*
 * Callback type taking a SleepTimerState, convertible from a Kotlin lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_SleepTimerState: (SleepTimerState) -> Unit {
  abstract override operator fun invoke(state: SleepTimerState)
}
