// Stand-in for the UI toolkit's 1-D velocity tracker (obfuscated X0.a_2): the members this app calls.
package X0

class a_2 {
    /** The tracked velocity in px per second. */
    @JvmField
    var velocity: Float = 0f

    /** calculateVelocity(maximumVelocity): the tracked velocity clamped to +-[maximum]. */
    fun b(maximum: Float): Float = velocity.coerceIn(-maximum, maximum)
}
