// Stand-in for the server library's ByteReadChannel.
package io.ktor.utils.io

interface ByteReadChannel
