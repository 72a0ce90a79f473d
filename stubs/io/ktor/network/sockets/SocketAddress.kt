// Stand-in for Ktor's SocketAddress: a socket's address.
package io.ktor.network.sockets

abstract class SocketAddress
