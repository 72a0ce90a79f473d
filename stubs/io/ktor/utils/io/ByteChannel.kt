// Stand-in for the server library's ByteChannel: the members this app calls.
package io.ktor.utils.io

interface ByteChannel : ByteReadChannel, ByteWriteChannel {
    fun cancel(cause: Throwable?)
}
