// Stand-in for a renamed server-library holder of byte-channel helpers: the members this app calls.
package io.ktor.utils.io

object K_2 {
    /** close(): closes [channel] normally. */
    @JvmStatic
    fun c(channel: m_2) {
        channel.a(null)
    }
}
