// Stand-in for a renamed UI-toolkit internal (DelegatingNode, obfuscated c1.k).
package c1

open class k : C0.r_2() {
    /** The first delegate. */
    @JvmField var A: C0.r_2? = null
}
