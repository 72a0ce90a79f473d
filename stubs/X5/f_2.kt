// Stand-in for React Native's gradient background layer (X5.f_2): a holder of what it was built with; g and h are its border widths and radius.
package X5

import android.content.Context

class f_2(
    @JvmField val context: Context,
    @JvmField val color: Int,
    @JvmField val image: Any?,
    @JvmField val gradient: Any?,
    @JvmField val repeat: Float,
    @JvmField val radiusX: Float,
    @JvmField var g: Z5.i_2?,
    @JvmField var h: Z5.l_2?,
)
