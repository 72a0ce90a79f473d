// Stand-in for an obfuscated holder of kotlinx.coroutines' builders (launch, withTimeout, cancel, ...): the members this app calls.
// A block comes as a compiled suspend lambda or a class implementing a suspend function type (a Function2 taking the scope and the continuation at run time).
package id

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object z_2 {
    /** launch(context, start, block); bit 1 of [mask] means the default context, bit 2 the default start. */
    @JvmStatic
    fun y(
        scope: CoroutineScope?,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
    ): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope!!.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            body,
        )
    }

    /** withTimeout(timeMillis, block), called with the caller's continuation. */
    @JvmStatic
    fun K(timeMillis: Long, block: Any, completion: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { withTimeout(timeMillis, body) }.startCoroutineUninterceptedOrReturn(completion)
    }

    /** Duration.toDelayMillis: the callers already carry durations as milliseconds (inWholeMilliseconds). */
    @JvmStatic
    fun G(durationMillis: Long): Long = if (durationMillis > 0L) durationMillis else 0L

    /** scope.cancel(cause). */
    @JvmStatic
    fun i(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) {
        scope.cancel(cause)
    }

    /** withTimeoutOrNull(timeMillis, block), called with the caller's continuation. */
    @JvmStatic
    fun L(timeMillis: Long, block: Any, completion: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { kotlinx.coroutines.withTimeoutOrNull(timeMillis, body) }.startCoroutineUninterceptedOrReturn(completion)
    }

    /** coroutineScope(block), called with the caller's continuation. */
    @JvmStatic
    fun k(block: Any, completion: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { kotlinx.coroutines.coroutineScope(body) }.startCoroutineUninterceptedOrReturn(completion)
    }

    /** delay(timeMillis), called with the caller's continuation. */
    @JvmStatic
    fun l(timeMillis: Long, completion: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(completion)

    /** context.ensureActive(). */
    @JvmStatic
    fun m(context: CoroutineContext) {
        context.ensureActive()
    }

    /** scope.isActive (false for no scope). */
    @JvmStatic
    fun v(scope: CoroutineScope?): Boolean = scope != null && scope.isActive
}
