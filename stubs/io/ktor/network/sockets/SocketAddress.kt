// Stand-in for Ktor's socket address types: the members EngineStartCoroutine reads.
package io.ktor.network.sockets

abstract class SocketAddress

class InetSocketAddress(val hostname: String, val port: Int) : SocketAddress()
