// Stand-in for an obfuscated name of kotlinx.coroutines' Flow, in the form the decompiled code calls it: b is collect(collector) with the caller's continuation.
package ld

import kotlin.coroutines.Continuation

interface e_2 {
    fun b(collector: f_2, completion: Continuation<Any?>): Any?
}
