// Stand-in for Guava's MathPreconditions (S4.a_2): i fails when rounding would be needed.
package S4

object a_2 {
    @JvmStatic
    fun i(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}
