// Stand-in for a renamed UI-toolkit link interaction flags: the members this app reads.
package textlinks

interface InteractionFlags {
    val state: State

    interface State {
        fun intValue(): Int
    }
}
