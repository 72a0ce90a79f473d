/*
 * Wraps a Kotlin lambda so that it serves as a SleepTimerState callback.
 */
package com.jalderix.nitro.queueplayer

class Func_void_SleepTimerState_java(private val function: (state: SleepTimerState) -> Unit): Func_void_SleepTimerState {

  override fun invoke(state: SleepTimerState) {
    return function.invoke(state)
  }
}
