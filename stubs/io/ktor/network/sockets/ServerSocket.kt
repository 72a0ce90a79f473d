// Stand-in for Ktor's ServerSocket: the member EngineStartCoroutine reads.
package io.ktor.network.sockets

interface ServerSocket {
    val localAddress: SocketAddress
}
