/*
 * Adapts a Kotlin lambda to the SkipCapability callback and invokes it with the same capability.
 */
package com.jalderix.nitro.queueplayer

class Func_void_SkipCapability_java(private val function: (capability: SkipCapability) -> Unit): Func_void_SkipCapability {

  override fun invoke(capability: SkipCapability) {
    return function.invoke(capability)
  }
}
