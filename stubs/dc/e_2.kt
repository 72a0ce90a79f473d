// Stand-in for kotlin-reflect's class descriptor (obfuscated dc.e_2): its name and inner scope.
package dc

open class e_2(name: String, @JvmField val innerScope: Mc.q_2?) : h_2(name) {
    /** getUnsubstitutedInnerClassesScope. */
    fun J(): Mc.q_2? = innerScope
}
