/*
 * Wraps a Kotlin lambda so it satisfies the callback interface, and invoke simply calls it with
 * the event.
 */
package com.jalderix.nitro.queueplayer

class Func_void_CastSessionDiedEvent_java(private val function: (event: CastSessionDiedEvent) -> Unit): Func_void_CastSessionDiedEvent {

  override fun invoke(event: CastSessionDiedEvent) {
    return function.invoke(event)
  }
}
