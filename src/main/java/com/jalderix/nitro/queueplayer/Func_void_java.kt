/*
 * Wraps a Kotlin lambda with no arguments: invoke goes through invokeVoid, which calls the lambda.
 */
package com.jalderix.nitro.queueplayer

class Func_void_java(private val function: () -> Unit): Func_void {

  override fun invokeVoid() {
    return function.invoke()
  }

  override fun invoke() {
    this.invokeVoid()
    return Unit
  }
}
