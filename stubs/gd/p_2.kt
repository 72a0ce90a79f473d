// Stand-in for an obfuscated holder of Kotlin's string helpers (StringsKt): the members this app calls.
package gd

object p_2 {
    /** The text without the quotes around it. */
    @JvmStatic
    fun I0(text: String): String = text.removeSurrounding("\"")
}
