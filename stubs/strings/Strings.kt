// Stand-in for Kotlin string concatenation under a renamed name (strings.Strings).
package strings

object Strings {
    fun join(first: String, second: String): String = first + second
}
