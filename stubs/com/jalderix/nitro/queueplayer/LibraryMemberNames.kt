// Stand-in for the short member names under which the decompiled player code calls library types' own members: Job.b = cancel, Job.q = join, Job.H = join with the caller's continuation, CoroutineScope.D = coroutineContext, ReceiveChannel.k = receive, Lifecycle.a = addObserver.
package com.jalderix.nitro.queueplayer

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/** cancel(cause). */
internal fun Job.b(cause: java.util.concurrent.CancellationException?) {
    cancel(cause)
}

/** join(). */
internal suspend fun Job.q() {
    join()
}

/** join(), with the caller's continuation. */
internal fun Job.H(completion: Continuation<Any?>): Any? =
    suspend { join() }.startCoroutineUninterceptedOrReturn(completion)

/** coroutineContext. */
internal fun CoroutineScope.D(): CoroutineContext = coroutineContext

/** receive(), with the caller's continuation. */
internal fun ReceiveChannel<Any?>.k(completion: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(completion)

/** addObserver(observer). */
internal fun androidx.lifecycle.Lifecycle.a(observer: androidx.lifecycle.LifecycleObserver) {
    addObserver(observer)
}
