// Stand-in for Ktor's InetSocketAddress: the members this app reads.
package io.ktor.network.sockets

class InetSocketAddress(@JvmField val hostname: String, @JvmField val port: Int) : SocketAddress()
