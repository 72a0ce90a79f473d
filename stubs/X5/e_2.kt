// Stand-in for React Native's composite background drawable (X5.e_2): the slots ViewBackgroundHelper reads and rebuilds.
package X5

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Holds the view's original background [m] and the layers drawn over it: outer color [o], image
 * layers [n], [r], gradients [s], inner layer [p], border [q] and border image [t]. [u] and [v] are
 * the shared border width and radius arrays.
 */
class e_2(
    @JvmField val l: Context,
    @JvmField val m: Drawable?,
    @JvmField val n: List<j>,
    @JvmField val o: a_2?,
    @JvmField val p: b_2?,
    @JvmField val q: d_2?,
    @JvmField val r: Drawable?,
    @JvmField val s: List<f_2>,
    @JvmField val t: i_2?,
    @JvmField var u: Z5.i_2?,
    @JvmField var v: Z5.l_2?,
) : LayerDrawable() {
    private fun layers(): List<Drawable> = listOfNotNull(m, o, r, p, q, t)

    override fun onBoundsChange(bounds: Rect) {
        for (layer in layers()) layer.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        for (layer in layers()) layer.draw(canvas)
    }
}
