// Stand-in for a renamed UI-toolkit internal (Modifier.Node, obfuscated C0.r_2): the fields this app reads.
package C0

open class r_2 {
    /** kindSet. */
    @JvmField var n: Int = 0

    /** aggregateChildKindSet. */
    @JvmField var o: Int = 0

    /** child. */
    @JvmField var q: r_2? = null
}
