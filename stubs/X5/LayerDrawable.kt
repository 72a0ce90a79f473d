// Stand-in for the common Drawable plumbing of React Native's background layer drawables (X5.*): alpha and color filter are kept, opacity is translucent.
package X5

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

abstract class LayerDrawable : Drawable() {
    private var layerAlpha = 255
    private var filter: ColorFilter? = null

    override fun setAlpha(alpha: Int) {
        layerAlpha = alpha
    }

    override fun getAlpha(): Int = layerAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filter = colorFilter
    }

    override fun getColorFilter(): ColorFilter? = filter

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
