// Stand-in for a renamed server-library top-level function: copies up to a limit of bytes from a read channel into a write channel.
package io.ktor.utils.io

/** Not available in this build. */
suspend fun g(source: u_2, target: H_2, limit: Long): Long =
    throw UnsupportedOperationException("server library byte copy is not part of this build")
