// Stand-in for a renamed UI-toolkit internal (precondition failure helper): the members this app calls.
package checks

object InlineChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
