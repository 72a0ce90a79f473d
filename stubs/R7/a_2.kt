// Stand-in for Play services' Continuation (obfuscated R7.a_2).
package R7

interface a_2 {
    /** then. */
    fun c(task: h_2): Any?
}
