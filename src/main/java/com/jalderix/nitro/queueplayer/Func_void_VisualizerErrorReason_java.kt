/*
 * Adapts a Kotlin lambda to the VisualizerErrorReason callback and forwards the reason to it on
 * every invoke.
 */
package com.jalderix.nitro.queueplayer

class Func_void_VisualizerErrorReason_java(private val function: (reason: VisualizerErrorReason) -> Unit): Func_void_VisualizerErrorReason {

  override fun invoke(reason: VisualizerErrorReason) {
    return function.invoke(reason)
  }
}
