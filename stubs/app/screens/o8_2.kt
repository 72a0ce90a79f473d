// Stand-in for a renamed UI-toolkit tooltip/sheet gate: the members this app calls.
package app.screens

interface o8_2 : n8_2 {
    /** Whether the gate is open. */
    val a: Boolean

    /** Closes the gate. */
    fun a()

    /** Whether the gate is shown. */
    fun b(): Boolean
}
