// Stand-in for a renamed UI-toolkit internal (density conversions): the members this app calls.
package unit

import kotlin.math.roundToInt

open class DensityScope(val density: Float) {
    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()
}
