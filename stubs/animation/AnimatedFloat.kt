// Stand-in for a renamed UI-toolkit animatable float: the members this app calls.
package animation

object AnimatedFloat {
    /** Animates [value] to [target] with [spec]. Not available in this build. */
    @JvmStatic
    suspend fun animateTo(value: Any?, target: Float, spec: Any?, block: Any?, mask: Int): Any? =
        throw UnsupportedOperationException("UI toolkit animations are not part of this build")
}
