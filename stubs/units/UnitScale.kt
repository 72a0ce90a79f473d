// Stand-in for a renamed library type (units.UnitScale): the member TaskDispatcher kind 3 calls.
package units

class UnitScale(val scale: Float) {
    /** [value] in this scale's units. */
    fun scaleValue(value: Int): Float = value * scale
}
