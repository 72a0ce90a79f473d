// Stand-in for a renamed UI-toolkit reader helper. Not available in this build.
package S4

object a_2 {
    /** The entries read by [reader] up to [end]. */
    @JvmStatic
    fun f(reader: o0.k, start: Any?, end: Int, filter: Any?): List<*> =
        throw UnsupportedOperationException("UI toolkit slot tables are not part of this build")
}
