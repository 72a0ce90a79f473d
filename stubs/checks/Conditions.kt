// Stand-in for React Native's Assertions (renamed): the members this app calls.
package checks

object Conditions {
    @JvmStatic
    fun assertCondition(condition: Boolean, message: String) {
        if (!condition) {
            throw AssertionError(message)
        }
    }
}
