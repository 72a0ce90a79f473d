// Stand-in for Ktor's Socket: the members this app calls.
package io.ktor.network.sockets

interface Socket {
    fun close()
}
