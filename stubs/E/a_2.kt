// Stand-in for a renamed UI-toolkit precondition helper: the members this app calls.
package E

object a_2 {
    /** Fails with [message]. */
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
