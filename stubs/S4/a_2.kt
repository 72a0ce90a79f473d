// Stand-in for an obfuscated name that the decompiled files use for AndroidX's
// ActivityResultContract (a supertype), a UI-toolkit slot-table reader helper (f) and Guava's
// MathPreconditions (i). The UI toolkit is not part of this build.
package S4

open class a_2 {
    companion object {
        /** The entries read by [reader] up to [end]. */
        @JvmStatic
        fun f(reader: o0.k, start: Any?, end: Int, filter: Any?): List<*> =
            throw UnsupportedOperationException("UI toolkit slot tables are not part of this build")

        /** Fails when rounding would be needed. */
        @JvmStatic
        fun i(condition: Boolean) {
            if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }
}
