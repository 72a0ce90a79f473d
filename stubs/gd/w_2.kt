// Stand-in for an obfuscated holder of Kotlin's string helpers (StringsKt): the members this app calls.
package gd

object w_2 {
    /** equals(other, ignoreCase = true); two nulls are equal. */
    @JvmStatic
    fun d0(first: String?, second: String?): Boolean = first.equals(second, ignoreCase = true)

    /** startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun j0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** endsWith(suffix, ignoreCase). */
    @JvmStatic
    fun c0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
