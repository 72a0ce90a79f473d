// Stand-in for a renamed UI-toolkit paged source: the members this app calls.
package p0

interface K_2 {
    /** The page after [key]. */
    fun k(key: Any?): List<*>

    fun o(): Any?
}
