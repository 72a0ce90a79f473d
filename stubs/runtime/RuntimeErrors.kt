// Stand-in for a renamed UI-toolkit internal (runtime error helpers): the members this app calls.
package runtime

object RuntimeErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
