// Stand-in for the UI toolkit's snackbar data (app.screens.L6_2): a its visuals, b the continuation waiting for the result.
package app.screens

interface L6_2 : H6_2 {
    val a: Visuals
    val b: ResultContinuation

    interface Visuals {
        /** The action label, or null. */
        val b: Any?

        /** The duration. */
        val d: Enum<*>
    }

    interface ResultContinuation {
        fun isActive(): Boolean

        fun resumeWith(result: Any?)
    }
}
