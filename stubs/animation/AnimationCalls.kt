// Stand-in for a renamed UI-toolkit holder of animation calls: the members this app calls.
package animation

object AnimationCalls {
    /** A spring spec (damping ratio, stiffness, visibility threshold); [mask] marks defaulted arguments. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Spring =
        Spring(dampingRatio, stiffness, visibilityThreshold)

    /** Animates [value] to [target] with [spec]. Not available in this build. */
    @JvmStatic
    suspend fun animate(value: AnimatedValue, target: Float, spec: Any?, sequential: Boolean, block: Any?, mask: Int): Any? =
        throw UnsupportedOperationException("UI toolkit animations are not part of this build")

    class Spring(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float)
}
