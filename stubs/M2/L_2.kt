// Stand-in for RecyclerView's LayoutParams (obfuscated M2.L_2): margins plus the item decoration insets (b).
package M2

import android.graphics.Rect
import android.view.ViewGroup

open class L_2(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField
    val b: Rect = Rect()
}
