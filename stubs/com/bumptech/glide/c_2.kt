// Stand-in for an obfuscated holder of UI-toolkit gesture detectors and server-library call helpers: the members this app calls.
package com.bumptech.glide

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object c_2 {
    /** Detects drag gestures in [scope], calling [onStart] and [onEnd]. Not available in this build. */
    @JvmStatic
    fun g(scope: pointer.PointerScope, onStart: Any?, onEnd: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit gestures are not part of this build")

    /** Handles a call that failed with [cause]. Not available in this build. */
    @JvmStatic
    suspend fun u(call: engine.ServerCall, cause: Throwable): Any? =
        throw UnsupportedOperationException("server library calls are not part of this build")

    /** Kotlin's intercepted(): the continuation wrapped by its dispatcher. */
    @JvmStatic
    fun w(continuation: Continuation<Any?>): Continuation<Any?> =
        continuation.intercepted()
}
