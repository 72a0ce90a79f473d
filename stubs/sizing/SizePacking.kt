// Stand-in for a renamed UI-toolkit internal (size packing): the members this app calls.
package sizing

import coords.LayoutArea

object SizePacking {
  /** Width in the high 32 bits and height in the low 32 bits, each as raw float bits. */
  @JvmStatic fun pack(area: LayoutArea): Long {
    val width = (area.right - area.left).toRawBits().toLong()
    val height = (area.bottom - area.top).toRawBits().toLong() and 0xffffffffL
    return (width shl 32) or height
  }
}
