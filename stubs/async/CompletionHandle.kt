// Stand-in for a renamed library completion handle: the members this app calls.
package async

interface CompletionHandle {
    fun complete(): Boolean
}
