// Stand-in for a renamed UI-toolkit suspend block: the members this app calls.
package player

interface PendingUpdate {
    suspend fun invoke(): Any?
}
