// Stand-in for a renamed UI-toolkit internal (node helpers, obfuscated c1.l_2): the members this app calls.
package c1

object l_2 {
    /** The coordinates the node with [kind] is attached to; the stand-in passes the node itself. */
    @JvmStatic fun w(node: Any?, kind: Int): Any? = node

    /** Pops the last node from [buffer]; null when there is none. */
    @JvmStatic fun e(buffer: m0.e_2<C0.r_2>?): C0.r_2? {
        if (buffer == null || buffer.n == 0) return null
        buffer.n--
        val last = buffer.l[buffer.n]
        buffer.l[buffer.n] = null
        return last
    }
}
