// Stand-in for React Native's inner (inset) layer drawable (X5.b_2): the members ViewBackgroundHelper calls.
package X5

import android.content.Context
import android.graphics.Canvas

class b_2(
    @JvmField val context: Context,
    @JvmField var b: Z5.l_2?,
    @JvmField var c: Z5.i_2?,
) : LayerDrawable() {
    override fun draw(canvas: Canvas) {
    }
}
