// Stand-in for a renamed UI-toolkit internal (MutableVector, obfuscated m0.e_2).
package m0

class e_2<T>(
    /** content. */
    @JvmField var l: Array<T?>,
    /** size. */
    @JvmField var n: Int,
) {
    /** add. */
    fun c(element: T) {
        if (n == l.size) l = l.copyOf(maxOf(16, n * 2))
        l[n++] = element
    }

    /** clear. */
    fun h() {
        for (i in 0 until n) l[i] = null
        n = 0
    }

    /** sortWith. */
    @Suppress("UNCHECKED_CAST")
    fun o(comparator: Comparator<in T>) {
        java.util.Arrays.sort(l, 0, n, comparator as Comparator<in T?>)
    }
}
