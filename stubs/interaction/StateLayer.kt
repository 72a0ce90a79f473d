// Stand-in for a renamed UI-toolkit state layer: the members this app calls.
package interaction

interface StateLayer {
    suspend fun handle(event: events.HoverEvent)
}
