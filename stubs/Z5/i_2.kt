// Stand-in for an R8-merged class (Z5.i_2): React Native's border width holder, and the Kotlin class finder that findKotlinClass asks.
package Z5

import android.content.Context
import android.graphics.RectF
import android.view.View

class i_2(mask: Int) {
    /** Border widths in dp, indexed by L_2 ordinal. */
    @JvmField
    val l: Array<Float?> = arrayOfNulls(L_2.values().size)

    /** Classes this finder knows, by class id. */
    @JvmField
    val found: MutableMap<Cc.b_2, Result> = HashMap()

    /** Resolves the widths to left/top/right/bottom in dp; an unset edge falls back to its axis, then to all, then 0. */
    fun z(layoutDirection: Int, context: Context): RectF {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        fun w(edge: L_2): Float? = l[edge.ordinal]
        val all = w(L_2.ALL)
        val start = w(L_2.START)
        val end = w(L_2.END)
        return RectF(
            (if (rtl) end else start) ?: w(L_2.LEFT) ?: w(L_2.HORIZONTAL) ?: all ?: 0f,
            w(L_2.TOP) ?: w(L_2.VERTICAL) ?: all ?: 0f,
            (if (rtl) start else end) ?: w(L_2.RIGHT) ?: w(L_2.HORIZONTAL) ?: all ?: 0f,
            w(L_2.BOTTOM) ?: w(L_2.VERTICAL) ?: all ?: 0f,
        )
    }

    /** The class found for [classId], if its metadata version is the one asked for. */
    fun e(classId: Cc.b_2, metadataVersion: zc.e_2): Result? =
        found[classId]?.takeIf { it.version == metadataVersion }

    /** A found class: its binary class [l] and the metadata version it was read with. */
    class Result(@JvmField val l: Any?, @JvmField val version: zc.e_2)
}
