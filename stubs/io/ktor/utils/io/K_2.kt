// Stand-in for a renamed server-library holder of byte-channel helpers: the members this app calls.
package io.ktor.utils.io

object K_2 {
    /** close(): closes [channel] normally. */
    @JvmStatic
    fun c(channel: m_2) {
        channel.a(null)
    }

    /** Discards up to [max] bytes of [channel]. Not available in this build. */
    @JvmStatic
    suspend fun h(channel: m_2, max: Long): Long =
        throw UnsupportedOperationException("server library byte channels are not part of this build")
}
