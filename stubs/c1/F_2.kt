// Stand-in for a renamed UI-toolkit internal (LayoutNode, obfuscated c1.F_2): the members this app calls.
package c1

open class F_2 {
    /** Set while the node waits for an onPlaced-style dispatch. */
    @JvmField var Z: Boolean = false

    /** Number of descendants that want the dispatch. */
    @JvmField var a0: Int = 0

    @JvmField var b0: Boolean = false

    /** Depth in the layout tree; the root is 0. */
    @JvmField var depth: Int = 0

    /** layoutDelegate, with its state in d. */
    @JvmField val R = Delegate()

    /** nodes, with the head in r. */
    @JvmField val Q = Nodes()

    val children = m0.e_2<F_2>(arrayOfNulls(16), 0)

    var measurePending: Boolean = false
    var layoutPending: Boolean = false
    var attached: Boolean = true

    fun p(): Boolean = measurePending

    fun q(): Boolean = layoutPending

    fun J(): Boolean = attached

    /** The children. */
    fun y(): m0.e_2<F_2> = children

    class Delegate {
        @JvmField var d: B_2 = B_2.Idle
    }

    class Nodes {
        @JvmField var r: Any? = C0.r_2()
    }
}
