// Stand-in for a renamed server-library byte read channel: the members this app calls.
package io.ktor.utils.io

interface u_2 {
    /** Awaits at least [min] bytes; false at the end. */
    suspend fun g(min: Int): Boolean
}
