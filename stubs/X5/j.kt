// Stand-in for React Native's background image layer (X5.j): a holder of what it was built with; f is its border radius.
package X5

import android.content.Context

class j(
    @JvmField val context: Context,
    @JvmField val color: Int,
    @JvmField val image: Any?,
    @JvmField val gradient: Any?,
    @JvmField val repeat: Float,
    @JvmField val radiusX: Float,
    @JvmField var f: Z5.l_2?,
)
