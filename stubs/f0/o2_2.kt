// Stand-in for a renamed UI-toolkit scroll target (f0.o2_2): bounds a..d and its two suspend moves.
package f0

import kotlin.coroutines.Continuation

interface o2_2 {
    var a: Float
    var b: Float
    var c: Float
    var d: Float

    fun b(completion: Continuation<Any?>): Any?

    fun a(interaction: D.j?, completion: Continuation<Any?>): Any?
}
