// Stand-in for React Native's FloatUtil (Ya.a_2): float equality where two NaNs are equal.
package Ya

object a_2 {
    @JvmStatic
    fun k(f1: Float, f2: Float): Boolean =
        if (f1.isNaN() || f2.isNaN()) f1.isNaN() && f2.isNaN() else Math.abs(f2 - f1) < 1.0E-5f
}
