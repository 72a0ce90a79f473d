// Stand-in for RecyclerView's ViewBoundsCheck.Callback (obfuscated M2.k0_2).
package M2

import android.view.View

interface k0_2 {
    /** getChildEnd. */
    fun B(view: View): Int

    /** getChildStart. */
    fun e(view: View): Int

    /** getParentStart. */
    fun j(): Int

    /** getParentEnd. */
    fun w(): Int

    /** getChildAt. */
    fun z(i: Int): View?
}
