// Stand-in for a renamed UI-toolkit queue of bring-into-view requests: the members this app reads.
package queues

interface RequestQueue {
    /** The requests (an ItemVector). */
    val requests: Any?
}
