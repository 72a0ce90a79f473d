// Stand-in for a renamed precondition helper: the members this app calls.
package app.util

object Checks {
    @JvmStatic fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
