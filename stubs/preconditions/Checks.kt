// Stand-in for the UI toolkit's precondition helpers (renamed preconditions.Checks): the member ViewInteropLambda calls.
package preconditions

object Checks {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
