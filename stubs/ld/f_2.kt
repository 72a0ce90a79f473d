// Stand-in for an obfuscated name of kotlinx.coroutines' FlowCollector, in the form the decompiled code calls it: emit with the caller's continuation.
package ld

import kotlin.coroutines.Continuation

interface f_2 {
    fun emit(value: Any?, completion: Continuation<Any?>): Any?
}
