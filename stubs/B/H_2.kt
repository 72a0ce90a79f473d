// Stand-in for a renamed UI-toolkit bring-into-view scroll node: the members this app calls.
package B

abstract class H_2 {
    /** The requests waiting to be brought into view. */
    @JvmField
    var E_3: Requests = Requests()

    /** Whether the focused child is to be kept in view. */
    @JvmField
    var F: Boolean = false

    /** () -> I0.b_2?: the focused child's bounds. */
    abstract val D: () -> Any?

    class Requests {
        /** The requests (an m0.e_2 of B_2). */
        @JvmField
        var l: Any? = m0.e_2<Any?>()
    }

    companion object {
        /** Whether [bounds] lie inside the viewport. Not available in this build. */
        @JvmStatic
        fun i1(node: H_2, bounds: I0.b_2, offset: Long, size: Long, mask: Int): Boolean =
            throw UnsupportedOperationException("UI toolkit scrolling is not part of this build")

        /** The scroll delta that brings the requests into view. Not available in this build. */
        @JvmStatic
        fun g1(node: H_2, velocity: y_2, size: Long): Float =
            throw UnsupportedOperationException("UI toolkit scrolling is not part of this build")
    }
}
