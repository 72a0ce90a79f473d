// Stand-in for a renamed UI-toolkit internal (precondition failures): the members this app calls.
package checks

object Failures {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
