// Stand-in for the Nitro core's Promise: a result that arrives later, settled once, awaited from Kotlin.
package com.jalderix.nitro.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Settles once: the first [resolve] or [reject] wins and later calls are ignored. Waiters added
 * before settling run when it settles, on the settling thread; waiters added after run at once.
 */
class Promise<T> {
  private val lock = Any()
  private var outcome: Result<T>? = null
  private val waiters = ArrayList<(Result<T>) -> Unit>()

  fun resolve(result: T) {
    settle(Result.success(result))
  }

  fun reject(error: Throwable) {
    settle(Result.failure(error))
  }

  private fun settle(result: Result<T>) {
    val toRun: List<(Result<T>) -> Unit>
    synchronized(lock) {
      if (outcome != null) return
      outcome = result
      toRun = ArrayList(waiters)
      waiters.clear()
    }
    toRun.forEach { it(result) }
  }

  private fun whenSettled(waiter: (Result<T>) -> Unit) {
    val done = synchronized(lock) {
      outcome ?: run {
        waiters.add(waiter)
        null
      }
    }
    if (done != null) waiter(done)
  }

  private fun forget(waiter: (Result<T>) -> Unit) {
    synchronized(lock) { waiters.remove(waiter) }
  }

  /**
   * Suspends until settled; returns the value or throws the rejection's error.
   */
  suspend fun await(): T = suspendCancellableCoroutine { cont ->
    val waiter: (Result<T>) -> Unit = { cont.resumeWith(it) }
    cont.invokeOnCancellation { forget(waiter) }
    whenSettled(waiter)
  }

  /**
   * [await] in continuation-passing form, for callers written as a state machine: returns the
   * value, or COROUTINE_SUSPENDED and later resumes [continuation].
   */
  @JvmName("awaitWith")
  fun await(continuation: Continuation<T>): Any? {
    val block: suspend () -> T = { await() }
    return block.startCoroutineUninterceptedOrReturn(continuation)
  }

  companion object {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * An already resolved promise.
     */
    @JvmStatic
    fun <T> resolved(result: T): Promise<T> {
      val promise = Promise<T>()
      promise.resolve(result)
      return promise
    }

    /**
     * Runs [block] on a background coroutine; resolves with its result or rejects with what it
     * throws.
     */
    @JvmStatic
    fun <T> async(block: suspend () -> T): Promise<T> {
      val promise = Promise<T>()
      scope.launch {
        try {
          promise.resolve(block())
        } catch (e: Throwable) {
          promise.reject(e)
        }
      }
      return promise
    }
  }
}
