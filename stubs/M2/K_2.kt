// Stand-in for RecyclerView's LayoutManager (obfuscated M2.K_2): the members this app calls.
package M2

import android.view.View
import android.view.ViewGroup

open class K_2 {
    /** The RecyclerView laid out, or null when detached. */
    @JvmField
    var parent: ViewGroup? = null

    /** Width of the laid-out area. */
    @JvmField
    var n: Int = 0

    /** getPaddingLeft. */
    fun E(): Int = parent?.paddingLeft ?: 0

    /** getPaddingRight. */
    fun F(): Int = parent?.paddingRight ?: 0

    /** getChildAt. */
    fun u(i: Int): View? = parent?.getChildAt(i)
}
