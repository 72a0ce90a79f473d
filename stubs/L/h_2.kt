// Stand-in for a renamed UI-toolkit bring-into-view node: the members this app calls.
package L

interface h_2 {
    /** The node's layout. */
    val z: Layout

    interface Layout {
        /** The size, packed in a Long. */
        val G: Long

        fun h1(): Any?

        /** The offset of [target] within the layout, packed in a Long. */
        fun k1(target: Target, source: Any?, offset: Long): Long
    }

    interface Target {
        fun j(offset: Long): Any?
    }

    companion object {
        /** The target rectangle for [coordinates] and [rect], or null. Not available in this build. */
        @JvmStatic
        fun g1(node: h_2, coordinates: c1.j0_2, rect: C1.C_2): Target? =
            throw UnsupportedOperationException("UI toolkit bring-into-view is not part of this build")
    }
}
