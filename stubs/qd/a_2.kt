// Stand-in for an obfuscated name of kotlinx.coroutines' Mutex: the real Mutex plus the lock call this app makes with an explicit continuation.
package qd

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex {
    /** lock(null), called with the caller's continuation: COROUTINE_SUSPENDED or Unit. */
    fun d(completion: Continuation<Any?>): Any?
}
