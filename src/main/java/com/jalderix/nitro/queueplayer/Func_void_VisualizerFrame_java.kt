/*
 * Wraps a Kotlin lambda as a VisualizerFrame callback by direct delegation.
 */
package com.jalderix.nitro.queueplayer

class Func_void_VisualizerFrame_java(private val function: (frame: VisualizerFrame) -> Unit): Func_void_VisualizerFrame {

  override fun invoke(frame: VisualizerFrame) {
    return function.invoke(frame)
  }
}
