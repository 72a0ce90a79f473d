// Stand-in for a renamed UI-toolkit list of pending requests: the members this app calls.
package lists

interface RequestList {
    fun remove(request: Any?): Boolean
}
