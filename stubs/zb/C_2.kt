// Stand-in for React Native's PixelUtil (zb.C_2): dp to pixels (T) and pixels to dp (S) with the display density.
package zb

import android.content.res.Resources

object C_2 {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun T(dp: Float): Float = dp * density

    @JvmStatic
    fun S(pixels: Int): Float = pixels / density
}
