// Stand-in for React Native's border radius holder (Z5.l_2): one length per Z5.j slot, and its resolution to corners.
package Z5

import android.content.Context
import android.view.View
import com.facebook.react.uimanager.k

class l_2 {
    @JvmField var a: k? = null
    @JvmField var b: k? = null
    @JvmField var c: k? = null
    @JvmField var d: k? = null
    @JvmField var e: k? = null
    @JvmField var f: k? = null
    @JvmField var g: k? = null
    @JvmField var h: k? = null
    @JvmField var i: k? = null
    @JvmField var j: k? = null
    @JvmField var k_2: k? = null
    @JvmField var l: k? = null
    @JvmField var m: k? = null

    /** Whether any slot holds a radius. */
    fun b(): Boolean = listOf(a, b, c, d, e, f, g, h, i, j, k_2, l, m).any { it != null }

    /** Resolves the slots to the four physical corners for a box of [width] x [height]. */
    fun c(layoutDirection: Int, context: Context, width: Float, height: Float): ResolvedBorderRadius {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        fun corner(vararg lengths: k?): CornerRadii {
            val length = lengths.firstOrNull { it != null } ?: return CornerRadii(0f, 0f)
            return CornerRadii(length.a(width), length.a(height))
        }
        return ResolvedBorderRadius(
            corner(if (rtl) g else f, b, m, a),
            corner(if (rtl) f else g, c, l, a),
            corner(if (rtl) i else h, e, k_2, a),
            corner(if (rtl) h else i, d, j, a),
        )
    }
}
