// Stand-in for Ktor's ServerSocket: the members this app reads.
package io.ktor.network.sockets

interface ServerSocket {
    val localAddress: SocketAddress
}
