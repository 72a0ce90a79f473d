// Stand-in for the server library's ByteWriteChannel: the members this app calls.
package io.ktor.utils.io

interface ByteWriteChannel {
    suspend fun flushAndClose()
}
