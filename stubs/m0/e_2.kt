// Stand-in for a renamed UI-toolkit MutableVector: the members this app calls.
package m0

class e_2<T>(
    /** The items; the first [n] are in use. */
    @JvmField var l: Array<T?>,
    /** The number of items. */
    @JvmField var n: Int,
) {
    @Suppress("UNCHECKED_CAST")
    constructor() : this(arrayOfNulls<Any?>(16) as Array<T?>, 0)

    /** Adds [element] at the end. */
    fun c(element: T) {
        if (n == l.size) l = l.copyOf(maxOf(16, n * 2))
        l[n++] = element
    }

    /** Removes every item. */
    fun h() {
        for (i in 0 until n) l[i] = null
        n = 0
    }

    /** Sorts the items in use with [comparator]. */
    @Suppress("UNCHECKED_CAST")
    fun o(comparator: Comparator<in T>) {
        java.util.Arrays.sort(l, 0, n, comparator as Comparator<in T?>)
    }

    /** Removes and returns the item at [index]. */
    fun l(index: Int): T? {
        val item = l[index]
        System.arraycopy(l, index + 1, l, index, n - index - 1)
        l[--n] = null
        return item
    }
}
