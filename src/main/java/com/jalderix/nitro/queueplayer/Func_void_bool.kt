/*
 * Callback type taking one Boolean, named fullyBuffered, and convertible from a lambda.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_bool: (Boolean) -> Unit {
  abstract override operator fun invoke(fullyBuffered: Boolean)
}
