// Stand-in for a renamed UI-toolkit internal (a position listener): the members this app calls.
package content

fun interface ListenerEntry {
    fun onPosition(packed: Long)
}
