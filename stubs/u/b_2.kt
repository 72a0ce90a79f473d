// Stand-in for a renamed UI-toolkit Animatable (u.b_2) and its holder of animation runners: the members this app calls.
package u

import kotlin.coroutines.Continuation

/** An animatable value: its start value and the converter to animation vectors. */
class b_2(@JvmField val initialValue: Any?, @JvmField val converter: o0_2) {
    companion object {
        /** animateDecay(state, initialVelocity, spec) with default arguments ([mask]). Not available in this build. */
        @JvmStatic
        fun b(state: Any?, initialVelocity: z1.l_2, spec: Any?, block: Any?, completion: Continuation<Any?>, mask: Int): Any? =
            throw UnsupportedOperationException("UI toolkit animations are not part of this build")

        /** animateTo(animatable, target, spec) with default arguments ([mask]). Not available in this build. */
        @JvmStatic
        fun b(animatable: Any?, target: Float, spec: Any?, block: Any?, completion: Continuation<Any?>, mask: Int): Any? =
            throw UnsupportedOperationException("UI toolkit animations are not part of this build")
    }
}
