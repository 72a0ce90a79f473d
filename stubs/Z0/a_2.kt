// Stand-in for the UI toolkit's precondition helper (obfuscated Z0.a_2).
package Z0

object a_2 {
    /** throwIllegalArgumentException. */
    @JvmStatic
    fun b(message: String): Unit = throw IllegalArgumentException(message)
}
