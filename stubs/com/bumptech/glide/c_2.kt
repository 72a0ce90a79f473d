// Stand-in for an obfuscated UI-toolkit holder of gesture detectors: the members this app calls.
package com.bumptech.glide

import kotlin.coroutines.Continuation

object c_2 {
    /** Detects drag gestures in [scope], calling [onStart] and [onEnd]. Not available in this build. */
    @JvmStatic
    fun g(scope: pointer.PointerScope, onStart: Any?, onEnd: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("UI toolkit gestures are not part of this build")
}
