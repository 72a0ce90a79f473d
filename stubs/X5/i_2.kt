// Stand-in for React Native's border image drawable (X5.i_2): the members ViewBackgroundHelper calls.
package X5

import android.content.Context
import android.graphics.Canvas

class i_2(
    @JvmField val context: Context,
    @JvmField var b: Z5.l_2?,
) : LayerDrawable() {
    override fun draw(canvas: Canvas) {
    }
}
