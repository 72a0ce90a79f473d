// Stand-in for the UI toolkit's Composition (obfuscated l0.q_2): the members this app calls.
package l0

open class q_2 {
    /** recordReadOf. */
    fun z(value: Any?): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
