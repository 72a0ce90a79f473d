// Stand-in for a renamed UI-toolkit owner of pending requests: the members this app reads.
package holders

interface RequestOwner {
    /** The requests (a RequestList). */
    val requests: Any?
}
