// Stand-in for a renamed UI-toolkit state (app.screens.f3_2): the animated colour (J), set once drawing starts.
package app.screens

class f3_2 {
    @JvmField
    var J: Animated? = null

    /** An animated value. */
    interface Animated {
        /** The current value. */
        fun d(): Any?
    }
}
