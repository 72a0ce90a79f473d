/*
 * Callback type taking a ServiceReadyReason, convertible from a Kotlin lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_ServiceReadyReason: (ServiceReadyReason) -> Unit {
  abstract override operator fun invoke(reason: ServiceReadyReason)
}
