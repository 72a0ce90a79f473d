// Stand-in for a renamed server-library writer scope: the members this app reads.
package io.ktor.utils.io

interface c0_2 {
    /** The channel written to. */
    val l: m_2
}
