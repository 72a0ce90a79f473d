// Stand-in for a renamed UI-toolkit holder of animation helpers (u.c_2). The UI toolkit is not part of this build.
package u

object c_2 {
    /** The Float converter. */
    @JvmField
    val j: o0_2 = o0_2()

    /** AnimationState(initialValue, initialVelocity) with default arguments ([mask]). */
    @JvmStatic
    fun b(initialValue: Float, initialVelocity: Float, mask: Int): Any =
        throw UnsupportedOperationException("UI toolkit animations are not part of this build")

    /** A new mutable animation state. */
    @JvmStatic
    fun u(): Any = throw UnsupportedOperationException("UI toolkit animations are not part of this build")
}
