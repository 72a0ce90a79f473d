/*
 * Adapts a Kotlin (Boolean) -> Unit lambda to the Boolean callback interface.
 */
package com.jalderix.nitro.queueplayer

class Func_void_bool_java(private val function: (fullyBuffered: Boolean) -> Unit): Func_void_bool {

  override fun invoke(fullyBuffered: Boolean) {
    return function.invoke(fullyBuffered)
  }
}
