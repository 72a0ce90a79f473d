// Stand-in for a renamed UI-toolkit conversion of an integer rectangle to android.graphics.Rect.
package graphics

import android.graphics.Rect
import unit.PixelRect

fun PixelRect.toAndroidRect(): Rect = Rect(left, top, right, bottom)
