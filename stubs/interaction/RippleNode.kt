// Stand-in for a renamed UI-toolkit ripple node: the members this app calls.
package interaction

interface RippleNode {
    suspend fun handle(event: events.PressEvent)
}
