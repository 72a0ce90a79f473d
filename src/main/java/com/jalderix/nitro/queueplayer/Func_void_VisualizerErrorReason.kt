/*
 * Callback type taking a VisualizerErrorReason, convertible from a Kotlin lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_VisualizerErrorReason: (VisualizerErrorReason) -> Unit {
  abstract override operator fun invoke(reason: VisualizerErrorReason)
}
