// Stand-in for React Native's font style (e5.b_2): a italic, b weight, from a Typeface style and a weight.
package e5

import android.graphics.Typeface

class b_2(style: Int, weight: Int) {
    @JvmField
    val a: Boolean = style != -1 && (style and Typeface.ITALIC) != 0

    @JvmField
    val b: Int =
        if (weight > 0) weight else if (style != -1 && (style and Typeface.BOLD) != 0) 700 else 400
}
