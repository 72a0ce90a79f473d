// Stand-in for the short member names under which the decompiled player code calls library types' own suspending members with its own continuation: Job.H = join, ReceiveChannel.k = receive.
package com.jalderix.nitro.queueplayer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/** join(), with the caller's continuation. */
internal fun Job.H(completion: Continuation<Any?>): Any? =
    suspend { join() }.startCoroutineUninterceptedOrReturn(completion)

/** receive(), with the caller's continuation. */
internal fun ReceiveChannel<Any?>.k(completion: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(completion)
