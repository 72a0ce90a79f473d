// Stand-in for a renamed UI-toolkit internal (layout node depth comparator, obfuscated c1.p0_2).
package c1

object p0_2 {
    /** Orders nodes by their position in the pending list; the stand-in keeps insertion order. */
    @JvmField val m: Comparator<Any?> = Comparator { _, _ -> 0 }
}
