// Stand-in for a renamed UI-toolkit internal (layout node depth comparator, obfuscated c1.p0_2).
package c1

object p0_2 {
    /** Orders layout nodes from the shallowest to the deepest. */
    @JvmField val m: Comparator<Any?> = Comparator { a, b -> (a as F_2).depth.compareTo((b as F_2).depth) }
}
