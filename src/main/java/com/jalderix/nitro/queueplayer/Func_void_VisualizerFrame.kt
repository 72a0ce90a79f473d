/*
 * Callback type taking one VisualizerFrame, convertible from a Kotlin lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_VisualizerFrame: (VisualizerFrame) -> Unit {
  abstract override operator fun invoke(frame: VisualizerFrame)
}
