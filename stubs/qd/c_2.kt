// Stand-in for an obfuscated name of kotlinx.coroutines' MutexImpl: a real Mutex with the calls this app makes.
package qd

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class c_2(locked: Boolean = false) : a_2, Mutex by Mutex(locked) {
    override fun d(completion: Continuation<Any?>): Any? =
        suspend { lock(null) }.startCoroutineUninterceptedOrReturn(completion)

    /** unlock(owner). */
    fun f(owner: Any?) = unlock(owner)
}
