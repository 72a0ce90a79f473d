// Stand-in for React Native's Assertions (Ub.J_2): d fails on a false condition.
package Ub

object J_2 {
    @JvmStatic
    fun d(condition: Boolean) {
        if (!condition) throw AssertionError()
    }
}
