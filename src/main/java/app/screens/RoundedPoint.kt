/*
 * Pairs a packed offset with a rounding, which defaults to Rounding.UNROUNDED, and gives the pair
 * value equality. Two points are equal when PackedOffset.isSame accepts their offsets and their
 * roundings are equal.
 */
package app.screens

import geometry.PackedOffset
import shapes.Rounding

/** A packed offset together with the rounding applied at that point. */
class RoundedPoint(
    @JvmField val offset: Long,
    @JvmField val rounding: Rounding,
) {
    constructor(offset: Long) : this(offset, Rounding.UNROUNDED)

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is RoundedPoint) {
                if (PackedOffset.isSame(offset, other.offset) && rounding == other.rounding) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, an offset hash of 2 and a rounding hash of 5 give 2*31+5 = 67.
        val base = offset.hashCode() * 31
        return rounding.hashCode() + base
    }

    override fun toString(): String = "PointNRound(o=" + PackedOffset.describe(offset) + ", r=" + rounding + ")"
}
