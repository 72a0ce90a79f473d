// Stand-in for a renamed UI-toolkit holder of animation runners: the members this app calls.
package u

import kotlin.coroutines.Continuation

object b_2 {
    /** animateDecay(state, initialVelocity, spec) with default arguments ([mask]). Not available in this build. */
    @JvmStatic
    fun b(state: Any?, initialVelocity: z1.l_2, spec: Any?, block: Any?, completion: Continuation<Any?>, mask: Int): Any? =
        throw UnsupportedOperationException("UI toolkit animations are not part of this build")
}
