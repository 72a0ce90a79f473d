/*
 * Callback type taking a SkipCapability value, convertible from a Kotlin lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_SkipCapability: (SkipCapability) -> Unit {
  abstract override operator fun invoke(capability: SkipCapability)
}
