// Stand-in for a renamed UI-toolkit rectangle: the members this app calls.
package I0

interface b_2 {
    /** The rectangle moved by a packed 2-D offset. */
    fun a(offset: Long): b_2
}
