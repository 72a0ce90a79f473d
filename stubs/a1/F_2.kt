// Stand-in for a renamed UI-toolkit internal (a subcomposition node state, obfuscated a1.F_2).
package a1

class F_2(
    /** The paused precomposition, or null. */
    @JvmField var f: Precomposition?,
) {
    interface Precomposition {
        /** isComplete. */
        fun c(): Boolean

        /** resume. */
        fun e(condition: F4.e_2): Boolean
    }
}
