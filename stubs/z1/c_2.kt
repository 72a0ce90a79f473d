// Stand-in for a renamed UI-toolkit density: the members this app calls.
package z1

interface c_2 {
    /** [px] pixels in this density's units. */
    fun y0(px: Int): Float
}
