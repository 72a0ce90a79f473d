// Stand-in for a renamed server-library byte write channel: the members this app calls.
package io.ktor.utils.io

interface m_2 {
    /** Closes the channel, with [cause] when it failed. */
    fun a(cause: Throwable?): Boolean

    /** Flushes what was written. */
    fun f()
}
