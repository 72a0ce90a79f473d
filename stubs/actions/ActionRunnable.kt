// Stand-in for a renamed UI-toolkit suspend action: the members this app calls.
package actions

interface ActionRunnable {
    suspend fun invoke(): Any?
}
