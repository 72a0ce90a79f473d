// Stand-in for a renamed UI-toolkit MutableVector: the members this app calls.
package m0

class e_2 {
    /** The items; the first [n] are in use. */
    @JvmField
    var l: Array<Any?> = arrayOfNulls(16)

    /** The number of items. */
    @JvmField
    var n: Int = 0

    /** Removes and returns the item at [index]. */
    fun l(index: Int): Any? {
        val item = l[index]
        System.arraycopy(l, index + 1, l, index, n - index - 1)
        l[--n] = null
        return item
    }
}
