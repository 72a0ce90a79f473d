// Stand-in for the server library's byte-channel functions (discard, copyTo). Not available in this build.
package io.ktor.utils.io

suspend fun ByteReadChannel.discard(max: Long): Long =
    throw UnsupportedOperationException("server library byte channels are not part of this build")

suspend fun ByteReadChannel.copyTo(channel: ByteWriteChannel, limit: Long): Long =
    throw UnsupportedOperationException("server library byte channels are not part of this build")
