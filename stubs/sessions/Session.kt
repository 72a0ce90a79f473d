// Stand-in for a renamed library type (sessions.Session): the member TaskDispatcher kind 16 calls.
package sessions

class Session : java.io.Closeable {
    var isClosed = false
        private set

    override fun close() {
        isClosed = true
    }
}
