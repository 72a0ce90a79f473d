/*
 * Wraps a Kotlin lambda as a ServiceReadyReason callback and calls it directly on invoke.
 */
package com.jalderix.nitro.queueplayer

class Func_void_ServiceReadyReason_java(private val function: (reason: ServiceReadyReason) -> Unit): Func_void_ServiceReadyReason {

  override fun invoke(reason: ServiceReadyReason) {
    return function.invoke(reason)
  }
}
