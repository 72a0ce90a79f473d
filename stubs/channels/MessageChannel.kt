// Stand-in for a renamed library message channel: the members this app calls.
package channels

interface MessageChannel {
    /** Receives the next message as a channel result. */
    suspend fun receiveResult(): Any?
}
