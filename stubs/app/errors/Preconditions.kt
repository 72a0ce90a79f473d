// Stand-in for a renamed library precondition helper: the members this app calls.
package app.errors

object Preconditions {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
