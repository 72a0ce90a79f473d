// Stand-in for the UI toolkit's Recomposer (obfuscated l0.z0_2): its lock (c), close cause (e) and state (u).
package l0

class z0_2 {
    @JvmField
    val c: Any = Any()

    @JvmField
    var e: Throwable? = null

    @JvmField
    val u: State = State()

    /** A state cell. */
    class State {
        @Volatile
        @JvmField
        var value: Any? = null

        /** updateState: sets [update] when [expect] is null or the current value. */
        @Synchronized
        fun l(expect: Any?, update: Any?): Boolean {
            if (expect != null && value != expect) return false
            value = update
            return true
        }
    }
}
