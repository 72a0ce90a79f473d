// Stand-in for a renamed server-library writer scope (a coroutine writing to a byte channel): the members this app reads.
package Ya

interface b_2 {
    /** The channel written to. */
    val m: io.ktor.utils.io.m_2
}
