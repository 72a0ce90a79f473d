// Stand-in for a renamed UI-toolkit styled-text slot: the members this app calls.
package textlinks

interface StyleSlot {
    var modifier: Any?
    val base: Base

    interface Base {
        fun then(other: Any?): Any?
    }
}
