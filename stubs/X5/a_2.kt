// Stand-in for React Native's background color drawable (X5.a_2): the members ViewBackgroundHelper calls.
package X5

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

/** Fills its bounds with [h]; [b] and [c] are the radius and border width arrays it was given. */
class a_2(
    @JvmField val context: Context,
    @JvmField var b: Z5.l_2?,
    @JvmField var c: Z5.i_2?,
) : LayerDrawable() {
    /** The background color. */
    @JvmField
    var h: Int = 0

    /** The paint that fills the background. */
    @JvmField
    val k_2: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        if (h != 0) canvas.drawRect(bounds, k_2)
    }
}
